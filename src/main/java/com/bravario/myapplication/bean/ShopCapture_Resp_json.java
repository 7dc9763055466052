package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/product/new_product_details: the page URL.
 */
public class ShopCapture_Resp_json {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
