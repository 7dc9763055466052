package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/wishlist/check, add and remove.
 */
public class Collectadd_Resp_josn {

    private String productId;
    private String customerId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
