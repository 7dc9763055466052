package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/product/declare_category: the categories a parcel's contents can be declared as.
 */
public class Alter_declare {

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
     * One category: its id and its name.
     */
    public static class ResultBean {

        private String cid;
        private String name;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
