package com.bravario.myapplication.bean;

/**
 * A reply that carries only code and msg (api/customer/forgotten).
 */
public class Forget_Resp {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
