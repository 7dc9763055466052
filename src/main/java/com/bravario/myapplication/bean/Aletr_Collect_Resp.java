package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/wishlist (one page of the wishlist; code 2 means no more pages) and of
 * api/wishlist/del (code and msg only).
 */
public class Aletr_Collect_Resp {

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
     * One wishlist entry; the product itself is the first element of product_info.
     */
    public static class ResultBean {

        private String id;
        private String name;
        private List<ProductInfoBean> product_info;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public static class ProductInfoBean {

            private String item_url;
            private String pic_url;
            private String mall;
            private String price;

            public String getItem_url() {
                return item_url;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getMall() {
                return mall;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
