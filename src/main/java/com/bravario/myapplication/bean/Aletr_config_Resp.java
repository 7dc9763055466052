/*
 * A read-only holder for the configuration reply, with no setters. Fields are filled by matching
 * their names to the JSON keys, and the payment and site addresses sit in the nested result beside
 * code and msg.
 */
package com.bravario.myapplication.bean;

/**
 * Reply of api/tool/config: the addresses of the shop site, its API and the payment pages.
 */
public class Aletr_config_Resp {

    private int code;
    private String msg;
    /**
     * Stays null when the reply has no result object.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * These names must equal the JSON keys, so renaming a field stops it being filled.
         */
        private String site;
        private String api_url;
        private String paypal_url;
        private String alipay_url;
        private String wxpay_url;
        private String dhpay_url;

        public String getSite() {
            return site;
        }

        public String getApi_url() {
            return api_url;
        }

        public String getPaypal_url() {
            return paypal_url;
        }

        public String getAlipay_url() {
            return alipay_url;
        }

        public String getWxpay_url() {
            return wxpay_url;
        }

        public String getDhpay_url() {
            return dhpay_url;
        }
    }
}
