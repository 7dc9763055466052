/*
 * Read-only reply tree: check data.resultCode first, since result and its balance belong to the
 * success case 1.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of app/order/getBalance: data.resultCode 1 = ok, data.result.balance is the text shown.
 */
public class Balance_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int resultCode;
        private ResultBean result;

        public int getResultCode() {
            return resultCode;
        }

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * Text meant for display, not a number; parse it before comparing or adding.
             */
            private String balance;

            public String getBalance() {
                return balance;
            }
        }
    }
}
