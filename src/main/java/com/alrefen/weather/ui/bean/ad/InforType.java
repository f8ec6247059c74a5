/*
 * Maps the strings "ad" and "information" to INFOR_TYPE values. Any other input, null included,
 * yields null, because equals is called on the literal rather than on the argument.
 */
package com.alrefen.weather.ui.bean.ad;

public class InforType {
    public static INFOR_TYPE fromString(String inforType){
        if ("ad".equals(inforType)){
            return INFOR_TYPE.ad;
        }
        if ("information".equals(inforType)){
            return INFOR_TYPE.information;
        }
        return null;
    }

    public static enum INFOR_TYPE {
        ad,information;
    }
}
