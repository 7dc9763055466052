package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/station_letter: one page of the customer's station letters.
 */
public class Aletr_Inform_Resp {

    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One letter. hasview is "1" once read, "0" before; is_order is "1" for a letter about an
     * order that waits for the customer.
     */
    public static class ResultBean {

        private String letter_id;
        private String title;
        private String content;
        private String date_added;
        private String hasview;
        private String is_order;

        public String getLetter_id() {
            return letter_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getHasview() {
            return hasview;
        }

        public String getIs_order() {
            return is_order;
        }
    }
}
