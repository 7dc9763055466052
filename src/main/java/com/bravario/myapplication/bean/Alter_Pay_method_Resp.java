package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/app_payment_method: the payment methods the shop accepts, each with its icon, name
 * and description. Code 0 means success.
 */
public class Alter_Pay_method_Resp {

    private int code;
    private String msg;
    private List<ResultBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getData() {
        return data;
    }

    public static class ResultBean {

        private String pay_img;
        private String pay_name;
        private String pay_content;

        public String getPay_img() {
            return pay_img;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_content() {
            return pay_content;
        }
    }
}
