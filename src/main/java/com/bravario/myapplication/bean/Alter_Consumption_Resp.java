package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/account/transactions (the balance ledger): one page of the customer's balance
 * records and, as text, how many records there are in all.
 */
public class Alter_Consumption_Resp {

    private int code;
    private String msg;
    private String total;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One balance record. payment_reason is the kind of movement ("1" order payment, "2" parcel
     * freight, "3" top-up, "4" price difference, "5" refund, "6" supplement, "7" top-up gift,
     * "8" withdrawal); payment_type is how it was paid ("1" balance, "2" PayPal, "3" Alipay,
     * "4" WeChat); balance is the balance after it; note holds the parcel number of a freight
     * payment.
     */
    public static class ResultBean {

        private String customer_transaction_id;
        private String order_id;
        private String payment_reason;
        private String payment_type;
        private String total;
        private String balance;
        private String note;
        private String date_added;
        private String date_modified;

        public String getCustomer_transaction_id() {
            return customer_transaction_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPayment_reason() {
            return payment_reason;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getTotal() {
            return total;
        }

        public String getBalance() {
            return balance;
        }

        public String getNote() {
            return note;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getDate_modified() {
            return date_modified;
        }
    }
}
