/*
 * Holds the parsed warehouse address reply: code and msg give the outcome, and data gives the
 * recipient, area, street address, postcode and contact numbers. The fields come only from the
 * reply.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of the warehouse address route: code 0 = ok, data is the address parcels are sent to.
 */
public class tool_warehouseAddress {

    /**
     * A missing code stays 0, which equals the ok value.
     */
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

        private String recipients;
        private String area;
        private String address;
        /**
         * The postcode, area code and phone numbers are text, so any leading zeros are kept.
         */
        private String postcode;
        private String mobile;
        private String area_code;
        private String phone;

        public String getRecipients() {
            return recipients;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea_code() {
            return area_code;
        }

        public String getPhone() {
            return phone;
        }
    }
}
