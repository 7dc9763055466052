package com.bravario.myapplication.bean;

import java.io.Serializable;

/**
 * Reply of api/customer: the signed-in customer's profile, points, coupons, wishlist and balances.
 * Code 1 means success; -100 and -1000 mean the customer must sign in again.
 */
public class Aletr_MendDetail_Resp {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Serializable because the profile is handed to the profile editors in a Bundle. gender is
     * "0" or "1"; money is numeric text; coupon_total is a count.
     */
    public static class ResultBean implements Serializable {

        private String firstname;
        private String lastname;
        private String nick;
        private String avatar;
        private String gender;
        private String email;
        private String source;
        private String points;
        private int coupon_total;
        private String wishlist_total;
        private String balance;
        private String total_balance;
        private String gift_balance;

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getEmail() {
            return email;
        }

        public String getSource() {
            return source;
        }

        public String getPoints() {
            return points;
        }

        public int getCoupon_total() {
            return coupon_total;
        }

        public String getWishlist_total() {
            return wishlist_total;
        }

        public String getBalance() {
            return balance;
        }

        public String getTotal_balance() {
            return total_balance;
        }

        public String getGift_balance() {
            return gift_balance;
        }
    }
}
