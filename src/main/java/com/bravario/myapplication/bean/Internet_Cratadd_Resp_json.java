/*
 * Carries one item that a customer adds to the cart: who adds it, and the item's id, name, link,
 * shop, image, price, freight, size, colour, quantity and a note. Values are set one at a time
 * through setters and the object is then serialized. Fields that are never set keep Java defaults,
 * so strings stay null and numbers stay 0.
 */
package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/cart/cart_addsearch. price and yunfei are
 * JSON numbers, as is quantity.
 */
public class Internet_Cratadd_Resp_json {

    private String customerId;
    private String num_iid;
    private String name;
    private String url;
    private String storename;
    private String storeurl;
    private String img;
    /**
     * A float holds about seven significant digits, so a price of 123456.78 is stored as
     * 123456.78125.
     */
    private float price;
    private float yunfei;
    private String size;
    private String color;
    private int quantity;
    private String remark;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public void setStoreurl(String storeurl) {
        this.storeurl = storeurl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setYunfei(float yunfei) {
        this.yunfei = yunfei;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
