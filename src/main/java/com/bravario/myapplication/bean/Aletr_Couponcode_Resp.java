package com.bravario.myapplication.bean;

/**
 * Reply of api/coupon/exchangeCode (redeem a coupon code): code and msg only.
 */
public class Aletr_Couponcode_Resp extends Forget_Resp {
}
