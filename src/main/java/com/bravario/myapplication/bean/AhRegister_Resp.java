package com.bravario.myapplication.bean;

/**
 * Reply of app/user/regedit: data.resultCode 1 means the account was made.
 */
public class AhRegister_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }
    }
}
