package com.bravario.myapplication.bean;

/**
 * Reply of api/reward/rule: data is the points rules as an HTML page.
 */
public class AlertIntegralDescriptionResp {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
