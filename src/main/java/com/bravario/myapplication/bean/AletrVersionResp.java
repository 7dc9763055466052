package com.bravario.myapplication.bean;

/**
 * Reply of api/tool/updater: the newest app version code (as text) and where its APK is.
 */
public class AletrVersionResp {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String version;
        private String link;

        public String getVersion() {
            return version;
        }

        public String getLink() {
            return link;
        }
    }
}
