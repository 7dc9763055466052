/*
 * Models the discover article list: status, message, and rows that each give an article's picture,
 * title, description and article_id, all as strings.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/app_discover_goods/article: code 0 = ok, data lists the articles.
 */
public class Discover_List_Resp {

    /**
     * 0 is ok here, so a reply that lacks code reads the same as success.
     */
    private int code;
    private String msg;
    /**
     * Null if the reply has no data, and an empty list when it sends an empty array.
     */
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

        private String picture;
        private String title;
        private String desc;
        private String article_id;

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getArticle_id() {
            return article_id;
        }
    }
}
