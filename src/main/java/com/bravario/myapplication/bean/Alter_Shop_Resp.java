package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of three list routes that share one row shape: api/exhibition/product (goods in result,
 * code 1 means success), and api/app_recommend_goods and api/app_community/newBlog (rows in data,
 * code 0 means success). Each route fills the fields of its own rows.
 */
public class Alter_Shop_Resp {

    private int code;
    private String msg;
    private List<ResultBean> result;
    private List<ResultBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<ResultBean> getData() {
        return data;
    }

    public static class ResultBean {

        /**
         * A product of api/exhibition/product: picture, price, title and its page.
         */
        private String pict_url;
        private String zk_final_price;
        private String item_url;
        private String title;
        /**
         * A recommended product of api/app_recommend_goods (with title above).
         */
        private String goods_picture;
        private String goods_price;
        private String goods_name;
        private String goods_url;
        /**
         * A newest community post of api/app_community/newBlog (with title above).
         */
        private String author;
        private String avatar;
        private String blog_description;
        private String date_added;

        public String getPict_url() {
            return pict_url;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getItem_url() {
            return item_url;
        }

        public String getTitle() {
            return title;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_url() {
            return goods_url;
        }

        public String getAuthor() {
            return author;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBlog_description() {
            return blog_description;
        }

        public String getDate_added() {
            return date_added;
        }
    }
}
