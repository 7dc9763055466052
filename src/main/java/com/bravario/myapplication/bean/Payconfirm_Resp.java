package com.bravario.myapplication.bean;

/**
 * Reply of app/pay/callbackByApp: code (0 = confirmed) and msg.
 */
public class Payconfirm_Resp extends Forget_Resp {
}
