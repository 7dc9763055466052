package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/payment/coupon_integral: what the customer can pay with besides money, namely the
 * balance, the points (and how many points make one yuan) and the usable coupons. Numbers are
 * numeric text.
 */
public class Aletr_Coupon_Integral_Resp {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String balance;
        private String points;
        private String points_rate;
        private List<CouponBean> coupon;

        public String getBalance() {
            return balance;
        }

        public String getPoints() {
            return points;
        }

        public String getPoints_rate() {
            return points_rate;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        /**
         * One coupon: discount off an order of at least total (total "0" means no minimum), what
         * it is for and its period of use. Serializable because the coupons go to the coupon
         * picker, and the chosen one comes back, in Intents.
         */
        public static class CouponBean implements Serializable {

            private String coupon_id;
            private String name;
            private String usage;
            private String validity;
            private String discount;
            private String total;

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getName() {
                return name;
            }

            public String getUsage() {
                return usage;
            }

            public String getValidity() {
                return validity;
            }

            public String getDiscount() {
                return discount;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
