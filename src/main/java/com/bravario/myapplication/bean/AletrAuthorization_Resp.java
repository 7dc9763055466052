/*
 * Parsed reply of a third-party sign-in. code and msg give the outcome, and ResultBean carries the
 * matching account's id, nick, avatar, email and source. Every field has a getter and no setter.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of api/account/oauth (sign-in with a third-party account): the shop account it maps to.
 */
public class AletrAuthorization_Resp {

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

    public static class ResultBean {

        /**
         * Text, not a number, so callers compare it and pass it on as a string.
         */
        private String customer_id;
        private String nick;
        private String avatar;
        private String email;
        private String source;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public String getSource() {
            return source;
        }
    }
}
