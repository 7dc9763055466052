/*
 * Read-only list of notices; only the ResultBean items, not this outer reply, are built to travel
 * to other screens.
 */
package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/exhibition/bulletin: code 1 = ok.
 */
public class Bulletin_Resp {

    /**
     * The outer class is not Serializable, so a Bundle can carry the list or its items but not the
     * whole reply.
     */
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
     * Serializable: the list goes to the notice screens in a Bundle.
     */
    public static class ResultBean implements Serializable {

        /**
         * Every field is text, date_added included, so sorting or formatting by date needs parsing
         * first.
         */
        private String title;
        private String content;
        private String content_ext;
        private String date_added;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContent_ext() {
            return content_ext;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getImage() {
            return image;
        }
    }
}
