package com.bravario.myapplication.bean;

/**
 * Reply of app/pay/balancePay: code 0 = paid, data.bill_id is confirmed afterwards.
 */
public class Paybalance_Resp {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int bill_id;

        public int getBill_id() {
            return bill_id;
        }
    }
}
