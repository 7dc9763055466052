package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/cart: the items in the customer's cart. The cart edit and remove routes answer in
 * the same shape, where only code and msg are read.
 */
public class Alter_Cartlist_Resp {

    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One cart item. price, post_fee, total and quantity are numeric text. The photo add-on
     * (pz_number photos, pz_price, pz_remark) and the choosed flag are set by the app, not sent by
     * the server. Serializable because items travel between the cart screens in Intents.
     */
    public static class ResultBean implements Serializable {

        private String cart_id;
        private String mall;
        private String shop_name;
        private String item_url;
        private String title;
        private String pic_url;
        private String option;
        private String price;
        private String post_fee;
        private String total;
        private String quantity;
        private int pz_number;
        private String pz_price;
        private String pz_remark;
        private boolean isChoosed;

        public String getCart_id() {
            return cart_id;
        }

        public String getMall() {
            return mall;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getItem_url() {
            return item_url;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getOption() {
            return option;
        }

        public String getPrice() {
            return price;
        }

        public String getPost_fee() {
            return post_fee;
        }

        public String getTotal() {
            return total;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public int getPz_number() {
            return pz_number;
        }

        public void setPz_number(int pz_number) {
            this.pz_number = pz_number;
        }

        public String getPz_price() {
            return pz_price;
        }

        public void setPz_price(String pz_price) {
            this.pz_price = pz_price;
        }

        public String getPz_remark() {
            return pz_remark;
        }

        public void setPz_remark(String pz_remark) {
            this.pz_remark = pz_remark;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }
    }
}
