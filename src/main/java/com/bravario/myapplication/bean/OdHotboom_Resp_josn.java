/*
 * Plain holder of three String fields and one int, each read and written through a getter and
 * setter that store or return the value unchanged, with no checks or conversion.
 */
package com.bravario.myapplication.bean;

public class OdHotboom_Resp_josn {

    private String order_status_id;
    private String order_status_buy;
    /**
     * A primitive int, so it reads as 0 until set and cannot be null.
     */
    private int value;
    private String customerId;

    public String getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(String order_status_id) {
        this.order_status_id = order_status_id;
    }

    public String getOrder_status_buy() {
        return order_status_buy;
    }

    public void setOrder_status_buy(String order_status_buy) {
        this.order_status_buy = order_status_buy;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
