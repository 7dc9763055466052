/*
 * Models the discover category reply: an int status, a message, and a list of id and name pairs,
 * both kept as strings.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/app_discover_goods: code 0 = ok, data lists the discover categories.
 */
public class DiscoveType_Resp {

    /**
     * Since 0 means ok here, a reply with no code field also reads as 0.
     */
    private int code;
    private String msg;
    private List<ResultData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultData> getData() {
        return data;
    }

    public static class ResultData {

        private String category_id;
        private String category_name;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
