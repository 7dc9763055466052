/*
 * Models one coupon-list reply: a status code and message at the top, a count of coupons, and the
 * current page's rows as ResultBean entries, each describing one coupon entirely in strings.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * One page of the customer's coupons (used, unused or expired): code 1 = ok. coupon_total counts
 * all of them; total and coupon_type are numbers as text.
 */
public class Cplist_Resp {

    /**
     * An absent code leaves the int at 0, which is not the ok value 1.
     */
    private int code;
    private String msg;
    /**
     * Compare it with result.size(): a value of 25 against a page of 10 rows leaves 15 coupons not
     * on this page.
     */
    private int coupon_total;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCoupon_total() {
        return coupon_total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String usage;
        private String usage_desc;
        private String discount;
        private String total;
        private String coupon_type;
        private String validity;

        public String getName() {
            return name;
        }

        public String getUsage() {
            return usage;
        }

        public String getUsage_desc() {
            return usage_desc;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTotal() {
            return total;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getValidity() {
            return validity;
        }
    }
}
