package com.bravario.myapplication.bean;

/**
 * The custom_field JSON text of a shipment product.
 */
public class Custom_field {

    private String pic_url;

    public String getPic_url() {
        return pic_url;
    }
}
