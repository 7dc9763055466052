package com.bravario.myapplication.bean;

/**
 * Request body of app/pay/callbackByApp (Gson, then Base64, as "param").
 */
public class PayConfirm_Resp_josn {

    private String customer_id;
    private int bill_id;

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
    }
}
