package com.bravario.myapplication.bean;

import java.util.List;

/**
 * The country list (country picker): code, msg and result rows of country_id and name.
 */
public class Natiom_Resp {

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

        private String country_id;
        private String name;

        public String getCountry_id() {
            return country_id;
        }

        public String getName() {
            return name;
        }
    }
}
