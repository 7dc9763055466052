package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of the order and waybill cancel routes.
 */
public class OdCancel_Resp_josn {

    private String customerId;
    private String orderId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
