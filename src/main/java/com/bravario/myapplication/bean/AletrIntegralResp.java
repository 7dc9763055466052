package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/reward/getRewards: one page of the customer's points records and, as text, how
 * many records there are in all.
 */
public class AletrIntegralResp {

    private int code;
    private String msg;
    private String reward_total;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getReward_total() {
        return reward_total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String date_added;
        private String description;
        /**
         * Points gained or, with a minus sign, spent.
         */
        private String points;

        public String getDate_added() {
            return date_added;
        }

        public String getDescription() {
            return description;
        }

        public String getPoints() {
            return points;
        }
    }
}
