/*
 * Models the verification-code reply: status and message at the top, plus a nested data object
 * that carries a single customer_id string.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of api/customer/verification: code 1 = code accepted, data.customer_id names the account.
 */
public class ForgetCode_Resp {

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

        /**
         * Kept as text, not a number.
         */
        private String customer_id;

        public String getCustomer_id() {
            return customer_id;
        }
    }
}
