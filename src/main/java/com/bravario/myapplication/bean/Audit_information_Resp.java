package com.bravario.myapplication.bean;

/**
 * Reply of api/app_photo/getPhotoInfo: the customer's identity document photo, its review status
 * and the address kept with it. Code 0 means success.
 */
public class Audit_information_Resp {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String document_photo_2;
        private String document_photo_status;
        private Address_NewList_Resp.ResultBean address;

        public String getDocument_photo_2() {
            return document_photo_2;
        }

        public String getDocument_photo_status() {
            return document_photo_status;
        }

        public Address_NewList_Resp.ResultBean getAddress() {
            return address;
        }

        public void setAddress(Address_NewList_Resp.ResultBean address) {
            this.address = address;
        }
    }
}
