/*
 * Holds the third-party sign-in reply as a read-only tree: the outer object wraps data, and
 * data.resultCode decides whether data.result is worth reading.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of app/user/oauth: data.resultCode 1 means signed in (data.result holds the account),
 * 2 means the third-party account is not registered yet.
 */
public class Authorization_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A primitive int, so a reply that lacks resultCode reads as 0, which is neither 1 nor 2.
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

            private String customer_id;
            /**
             * money, scores and coupon_count are text, and the text wishlist sits beside the int
             * wishlist_count, so convert before any arithmetic.
             */
            private String money;
            private String scores;
            private String wishlist;
            private String coupon_count;
            private int wishlist_count;

            public String getCustomer_id() {
                return customer_id;
            }

            public String getMoney() {
                return money;
            }

            public String getScores() {
                return scores;
            }

            public String getWishlist() {
                return wishlist;
            }

            public String getCoupon_count() {
                return coupon_count;
            }

            public int getWishlist_count() {
                return wishlist_count;
            }
        }
    }
}
