package com.bravario.myapplication.bean;

/**
 * Reply of api/coupon/getCouponNumber: how many coupons the customer can use.
 */
public class Aletr_coupon_Resp extends Forget_Resp {

    private int coupon_number;

    public int getCoupon_number() {
        return coupon_number;
    }
}
