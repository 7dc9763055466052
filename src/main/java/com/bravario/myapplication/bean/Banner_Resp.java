/*
 * Read-only list of banners, each pairing an image address with a link; check that code is 1
 * before result is used.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/exhibition/banner: code 1 = ok; image may come with escaped slashes.
 */
public class Banner_Resp {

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

        /**
         * May hold \/ in place of /, so it is not always a ready-to-use address.
         */
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
