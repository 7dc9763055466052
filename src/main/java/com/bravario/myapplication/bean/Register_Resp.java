package com.bravario.myapplication.bean;

/**
 * Reply of api/account/getVerificationCode (0 = sent) and api/account/register (1 = done, with
 * the new customer_id at the top level).
 */
public class Register_Resp {

    private int code;
    private String msg;
    private String customer_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCustomer_id() {
        return customer_id;
    }
}
