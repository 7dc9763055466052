/*
 * Models one discover article page: the reply's data holds a single article and the list of goods
 * shown with it. ResultData nests ArticleBean for the article's picture, title, date and body, and
 * GoodsBean for each product block. A product block carries its own title, content and picture as
 * well as the goods' name, price, image and link. Every value is a string, so prices and dates
 * arrive as text.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/app_discover_goods/articleGoods: code 0 = ok; both content fields are HTML.
 */
public class Discover_Detail_Resp {

    private int code;
    private String msg;
    /**
     * A single object, not a list, unlike the list and category replies.
     */
    private ResultData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultData getData() {
        return data;
    }

    public static class ResultData {

        private ArticleBean article;
        /**
         * Null when the reply leaves out goods, and empty when it sends an empty array.
         */
        private List<GoodsBean> goods;

        public ArticleBean getArticle() {
            return article;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class ArticleBean {

            private String picture;
            private String title;
            /**
             * Kept as the raw string; no date parsing happens here.
             */
            private String date_added;
            private String content;

            public String getPicture() {
                return picture;
            }

            public String getTitle() {
                return title;
            }

            public String getDate_added() {
                return date_added;
            }

            public String getContent() {
                return content;
            }
        }

        public static class GoodsBean {

            private String title;
            private String content;
            private String picture;
            private String goods_picture;
            private String goods_name;
            /**
             * Held as text, so any arithmetic on the price needs parsing first.
             */
            private String goods_price;
            private String goods_url;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPicture() {
                return picture;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_url() {
                return goods_url;
            }
        }
    }
}
