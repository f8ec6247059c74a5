/*
 * Holds a response nested three levels deep: a status code and message, a list of DataBean groups,
 * and inside each group a list of FourLevelBean entries. Each class has only public fields and
 * plain getters and setters, with no logic or validation, so a list that is never set stays null.
 */
package com.alrefen.weather.ui.bean;

import java.util.List;

public class MenuByIdBean {

    /**
     * code and message sit beside data at the top level; nothing here checks code before data is
     * read.
     */
    public int code;
    public String message;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group, identified by small_name and small_id, with its entries held in fourLevel.
     */
    public static class DataBean {

        public String small_name;
        public String small_id;
        public List<FourLevelBean> fourLevel;

        public String getSmall_name() {
            return small_name;
        }

        public void setSmall_name(String small_name) {
            this.small_name = small_name;
        }

        public String getSmall_id() {
            return small_id;
        }

        public void setSmall_id(String small_id) {
            this.small_id = small_id;
        }

        public List<FourLevelBean> getFourLevel() {
            return fourLevel;
        }

        public void setFourLevel(List<FourLevelBean> fourLevel) {
            this.fourLevel = fourLevel;
        }

        /**
         * Leaf entry pairing an id and fine_name with a rubbish_type string.
         */
        public static class FourLevelBean {

            public String id;
            public String fine_name;
            public String rubbish_type;

            public String getFine_name() {
                return fine_name;
            }

            public void setFine_name(String fine_name) {
                this.fine_name = fine_name;
            }

            public String getRubbish_type() {
                return rubbish_type;
            }

            public void setRubbish_type(String rubbish_type) {
                this.rubbish_type = rubbish_type;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }
    }
}
