package com.bravario.myapplication.bean;

import java.util.List;

/**
 * The zone list of one country (zone picker): code, msg and result rows of zone_id and name.
 * api/customer/delete answers with the same bean and only code and msg are read there.
 */
public class Province_Resp {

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

        private String zone_id;
        private String name;

        public String getZone_id() {
            return zone_id;
        }

        public String getName() {
            return name;
        }
    }
}
