package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/station_letter/getStationLetter: one station letter and its comments. Also the
 * reply of api/station_letter/sendComment, where only code and msg are read.
 */
public class Aletr_InformDs_Resp {

    private int code;
    private String msg;
    private StationLetterBean station_letter;
    private List<StationLetterCommentsBean> station_letter_comments;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public StationLetterBean getStation_letter() {
        return station_letter;
    }

    public List<StationLetterCommentsBean> getStation_letter_comments() {
        return station_letter_comments;
    }

    public static class StationLetterBean {

        private String avatar;
        private String content;
        private String date_added;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getDate_added() {
            return date_added;
        }
    }

    /**
     * One comment; customer_id tells the customer's own comments from the staff's.
     */
    public static class StationLetterCommentsBean {

        private String customer_id;
        private String avatar;
        private String comment;
        private String date_added;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getComment() {
            return comment;
        }

        public String getDate_added() {
            return date_added;
        }
    }
}
