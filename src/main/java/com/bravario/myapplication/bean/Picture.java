package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/tool_picture/upload: result lists the stored pictures' addresses, in upload order.
 */
public class Picture {

    private int code;
    private String msg;
    private List<String> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getResult() {
        return result;
    }
}
