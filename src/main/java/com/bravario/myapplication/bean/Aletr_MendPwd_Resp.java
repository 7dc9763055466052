package com.bravario.myapplication.bean;

/**
 * Reply of api/customer/editPassword: code and msg only.
 */
public class Aletr_MendPwd_Resp extends Forget_Resp {
}
