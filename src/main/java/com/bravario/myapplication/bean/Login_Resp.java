/*
 * Models the sign-in reply: an int code, a message, and a result object holding the customer's id,
 * first name and source as strings.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of api/account (e-mail sign-in): code 1 = signed in, 0 = msg, -1 = bad api token.
 */
public class Login_Resp {

    private int code;
    private String msg;
    /**
     * Meaningful only when code is 1; otherwise it may be absent and read as null.
     */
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

    public static class ResultBean {

        private String customer_id;
        private String firstname;
        private String source;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getSource() {
            return source;
        }
    }
}
