package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/city: code 0 = ok, data holds the cities of one zone.
 */
public class City_Resp {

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

        private String name_cn;
        private String zone_id;
        private String name;
        private String country_id;
        /**
         * Index letter worked out on the client from name; never sent by the server.
         */
        private String sortLetters;

        public String getName_cn() {
            return name_cn;
        }

        public String getZone_id() {
            return zone_id;
        }

        public String getName() {
            return name;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
