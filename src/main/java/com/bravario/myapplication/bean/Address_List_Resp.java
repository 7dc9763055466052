/*
 * Holds the parsed address-list reply. The outer object only wraps a DataBean, so callers go
 * through getData(), check getResultCode() and only then read getResult() for the addresses.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of app/address/address_list: everything sits under data, and data.resultCode 1 means
 * success.
 */
public class Address_List_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays 0 when the reply omits it, and 0 reads as failure because only 1 means success.
         */
        private int resultCode;
        /**
         * Null when the reply has no result key, and no getter here guards against that.
         */
        private List<ResultBean> result;

        public int getResultCode() {
            return resultCode;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * 1 marks the default address.
             */
            private int isDefault;
            private String addressDetail;
            private String mailCode;
            private String recevicer;
            private String telePhone;

            public int getIsDefault() {
                return isDefault;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public String getMailCode() {
                return mailCode;
            }

            public String getRecevicer() {
                return recevicer;
            }

            public String getTelePhone() {
                return telePhone;
            }
        }
    }
}
