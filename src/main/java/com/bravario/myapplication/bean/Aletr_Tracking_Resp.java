package com.bravario.myapplication.bean;

/**
 * Reply of api/track: the tracking events of a parcel. Code 0 means success.
 */
public class Aletr_Tracking_Resp {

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

        /**
         * One row per event: [time, what happened where].
         */
        private String[][] track;

        public String[][] getTrack() {
            return track;
        }
    }
}
