/*
 * Product details reply as a read-only tree; most list-like values arrive as single strings that
 * must be split or parsed before pictures, colour and size choices or counts can be shown.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of app/category/product_details. item_imgs is array-like text (["u1","u2"]), quantity
 * object-like text ({"M":5}), color and size comma lists; goodsprice is a number.
 */
public class CdDetails_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * As an int, resultCode reads as 0 when the reply lacks it.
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

            /**
             * Kept as one String rather than a List, so the addresses must be parsed out of the
             * text.
             */
            private String item_imgs;
            private String goodsname;
            private String yunfei;
            /**
             * goodsprice is the only int field; oldprice, yunfei and kucun beside it are text, so
             * comparing the two prices needs a conversion.
             */
            private int goodsprice;
            private String oldprice;
            private String kucun;
            /**
             * Example: splitting size "S,M" at commas gives S and M, and the entry "M" in quantity
             * {"M":5} holds 5.
             */
            private String quantity;
            private String color;
            private String size;

            public String getItem_imgs() {
                return item_imgs;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getYunfei() {
                return yunfei;
            }

            public int getGoodsprice() {
                return goodsprice;
            }

            public String getOldprice() {
                return oldprice;
            }

            public String getKucun() {
                return kucun;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getColor() {
                return color;
            }

            public String getSize() {
                return size;
            }
        }
    }
}
