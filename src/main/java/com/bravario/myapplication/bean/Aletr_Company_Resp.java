package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/exhibition/express_list: the express companies, each with its name and code.
 * api/order/editExpress answers only code and msg and is read with it too.
 */
public class Aletr_Company_Resp {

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

    public static class ResultBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
