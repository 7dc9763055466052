/*
 * Models both invite-reward replies with one class: a status, a message, and a data object. In
 * data, pending, issued and rules_img are strings and list holds ListBean rows of description and
 * email. Fields that the answering route did not send stay null.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of the invite_reward routes: code 0 = ok. The reward total fills pending, issued and
 * rules_img; the invitation list fills list.
 */
public class Invite_GetRewardTotal {

    /**
     * 0 is ok, so an absent code also reads as success.
     */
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
         * Amounts arrive as strings; parse them before adding pending and issued.
         */
        private String pending;
        private String issued;
        private String rules_img;
        private List<ListBean> list;

        public String getPending() {
            return pending;
        }

        public String getIssued() {
            return issued;
        }

        public String getRules_img() {
            return rules_img;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String description;
            private String email;

            public String getDescription() {
                return description;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
