/*
 * Holds the parsed reply of the product lookup: the outer object wraps data, which carries
 * resultCode and a single result with the product's name, pictures, prices, shipping, options,
 * stock and shop. No constructor or setter assigns any field, so every value comes only from
 * deserialising the reply, and a key the reply lacks stays null, or 0 for resultCode.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of app/product/new_product_details: data.resultCode 1 = ok. item_imgs is array-like
 * text (["u1","u2"]).
 */
public class ShopCapture_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Left at 0 when the reply has no resultCode, and 0 is not the ok value 1, so a reply
         * missing it reads as failed.
         */
        private int resultCode;
        private ResultBean result;

        public int getResultCode() {
            return resultCode;
        }

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private String num_iid;
            private String goodsname;
            private String goodsimg;
            /**
             * A single String, so ["u1","u2"] arrives as that whole text, and any split into
             * separate URLs happens in the code that reads it.
             */
            private String item_imgs;
            /**
             * Prices, shipping and stock are all kept as text, so any sum or comparison needs them
             * parsed first.
             */
            private String goodsprice;
            private String oldprice;
            private String price;
            private String yunfei;
            private String color;
            private String size;
            private String quantity;
            private String kucun;
            private String sellerurl;
            private String storename;
            private String storeurl;

            public String getNum_iid() {
                return num_iid;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getGoodsimg() {
                return goodsimg;
            }

            public String getItem_imgs() {
                return item_imgs;
            }

            public String getGoodsprice() {
                return goodsprice;
            }

            public String getOldprice() {
                return oldprice;
            }

            public String getPrice() {
                return price;
            }

            public String getYunfei() {
                return yunfei;
            }

            public String getColor() {
                return color;
            }

            public String getSize() {
                return size;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getKucun() {
                return kucun;
            }

            public String getSellerurl() {
                return sellerurl;
            }

            public String getStorename() {
                return storename;
            }

            public String getStoreurl() {
                return storeurl;
            }
        }
    }
}
