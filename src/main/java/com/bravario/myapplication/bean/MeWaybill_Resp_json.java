package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/guoji/guoji_list: value is the page number.
 */
public class MeWaybill_Resp_json {

    private String customerId;
    private int value;
    private String status;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
