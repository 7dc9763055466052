/*
 * Holds the parsed wishlist-add reply as one nested data object whose two fields have getters
 * only.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of app/wishlist/add: {"data":{"resultCode":n,"errorMessage":"..."}}, 1 = done, otherwise
 * errorMessage is shown.
 */
public class Collectadd_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A missing resultCode reads as 0, which is not the success value 1.
         */
        private int resultCode;
        private String errorMessage;

        public int getResultCode() {
            return resultCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
