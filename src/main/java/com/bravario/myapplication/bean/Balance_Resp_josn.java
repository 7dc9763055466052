package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/order/getBalance: {"customerId":"..."}.
 */
public class Balance_Resp_josn {

    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
