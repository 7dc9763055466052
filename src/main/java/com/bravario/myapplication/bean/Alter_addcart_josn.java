package com.bravario.myapplication.bean;

/**
 * One product of an api/cart/add request; the request sends a JSON array of these in its
 * "product" parameter. Prices, post fee and quantity travel as text. custom_field is itself JSON
 * text (extra details such as a remark).
 */
public class Alter_addcart_josn {

    private String mall;
    private String shop_name;
    private String item_url;
    private String product_id;
    private String title;
    private String pic_url;
    private String price;
    private String post_fee;
    private String option;
    private String quantity;
    private String custom_field;

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPost_fee(String post_fee) {
        this.post_fee = post_fee;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setCustom_field(String custom_field) {
        this.custom_field = custom_field;
    }
}
