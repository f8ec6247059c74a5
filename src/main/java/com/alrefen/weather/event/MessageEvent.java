/*
 * Carries a single integer type code, readable through the public field or through getType.
 */
package com.alrefen.weather.event;

public class MessageEvent {
    public int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }



}
