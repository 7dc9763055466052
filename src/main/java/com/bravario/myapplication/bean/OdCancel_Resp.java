package com.bravario.myapplication.bean;

/**
 * Reply of the old app/... routes that answer only {"data":{"resultCode":n}} (1 = done): order and
 * waybill cancel here, and through subclasses cart add, wishlist check and logout.
 */
public class OdCancel_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }
    }
}
