/*
 * Holds an INFOR_TYPE that starts as ad. The setter takes a string, and an unrecognised one stores
 * null over that default.
 */
package com.alrefen.weather.ui.bean.ad;

public class InforTypeData {

    public InforType.INFOR_TYPE inforType = InforType.INFOR_TYPE.ad;

    public InforType.INFOR_TYPE getInforType() {
        return inforType;
    }

    public void setInforType(String inforType) {
        this.inforType = InforType.fromString(inforType);
    }
}
