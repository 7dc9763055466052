package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shipping lines with their quotes. api/shipping/methods answers them in result; the getmethod
 * routes answer data.quote plus the added services a parcel can book in data.services.
 */
public class Aletr_Methods_Resp {

    private int code;
    private String msg;
    private List<DataBean.ResultBean> result;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean.ResultBean> getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> quote;
        private List<ServicesBean> services;

        public List<ResultBean> getQuote() {
            return quote;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        /**
         * The quote of one shipping line: its code, the freight (numeric text), how much can be
         * insured, and the first and continued weight steps in grams. Serializable so a chosen
         * quote can come back in an Intent.
         */
        public static class ResultBean implements Serializable {

            private String code;
            private String cost;
            private String insurance_limit;
            private List<String> weight_arr;
            private CourierBean courier;

            public String getCode() {
                return code;
            }

            public String getCost() {
                return cost;
            }

            public String getInsurance_limit() {
                return insurance_limit;
            }

            public List<String> getWeight_arr() {
                return weight_arr;
            }

            public CourierBean getCourier() {
                return courier;
            }

            /**
             * The carrier of the line. custom_fee (customs clearance fee) may be empty.
             */
            public static class CourierBean implements Serializable {

                private String shipping_courier_id;
                private String shipping_courier_name;
                private String logo;
                private String efficiency;
                private String description;
                private String custom_fee;

                public String getShipping_courier_id() {
                    return shipping_courier_id;
                }

                public String getShipping_courier_name() {
                    return shipping_courier_name;
                }

                public String getLogo() {
                    return logo;
                }

                public String getEfficiency() {
                    return efficiency;
                }

                public String getDescription() {
                    return description;
                }

                public String getCustom_fee() {
                    return custom_fee;
                }
            }
        }

        /**
         * An added service; price is numeric text, "0" for a free one.
         */
        public static class ServicesBean {

            private String services_id;
            private String name;
            private String desc;
            private String price;

            public String getServices_id() {
                return services_id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
