package com.bravario.myapplication.bean;

/**
 * Request of app/address/address_list, sent as JSON in the "param" form field.
 */
public class Address_List_Resp_josn {

    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
