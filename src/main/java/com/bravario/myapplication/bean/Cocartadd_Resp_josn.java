/*
 * Write-only body for adding to the cart: the caller sets product, customer, options and count,
 * then the object is written out as the param JSON.
 */
package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/cart/add. color and size carry the chosen
 * labels; quantity is a JSON number.
 */
public class Cocartadd_Resp_josn {

    /**
     * Each choice goes out twice, as an id (colorId, sizeId) and as its shown label.
     */
    private String colorId;
    private String color;
    private String sizeId;
    private String size;
    private String type;
    private String remark;
    private String productId;
    private String customerId;
    /**
     * Unlike the text fields, quantity is an int and stays 0 if setQuantity is never called.
     */
    private int quantity;

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
