/*
 * Parsed quote list for choosing a shipping line. code and msg give the outcome, data holds a
 * DataBean whose quote list has one QuoteBean per line, and each QuoteBean nests a CourierBean
 * that describes the carrier. Every field except the reply's code is text and none has a setter,
 * so callers parse cost, fees and the declared-value bounds themselves. Check getData() and
 * getQuote() for null before looping.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/app_new_shipping/getmethod as the shipping-line picker reads it: data.quote, one
 * quote per line that can carry the parcel (null when none can). Code 0 means success.
 */
public class Aletr_App_Shipping_Methods_Resp {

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

        private List<QuoteBean> quote;

        public List<QuoteBean> getQuote() {
            return quote;
        }

        /**
         * One line's quote. cost and custom_fee are numeric text; weight_arr holds the first and
         * continued weight steps in grams; min_declare, max_declare and declare_fee bound and
         * price the declared value.
         */
        public static class QuoteBean {

            /**
             * A String, unlike the int code of the reply itself, so the two codes can't be
             * compared directly.
             */
            private String code;
            /**
             * cost and custom_fee are separate text values, and this class adds nothing up and
             * holds no total of its own.
             */
            private String cost;
            private String custom_fee;
            private String insurance_limit;
            /**
             * Kept as text, and nothing here turns it into a boolean, so callers compare the
             * string.
             */
            private String is_alert;
            /**
             * Both bounds are text, so a declared value must be parsed and compared as a number,
             * because as strings "90" sorts after "100".
             */
            private String min_declare;
            private String max_declare;
            private String declare_fee;
            private List<String> weight_arr;
            /**
             * Carrier details sit in their own object rather than beside cost, so a null courier
             * leaves a quote that has a price but no carrier name.
             */
            private CourierBean courier;

            public String getCode() {
                return code;
            }

            public String getCost() {
                return cost;
            }

            public String getCustom_fee() {
                return custom_fee;
            }

            public String getInsurance_limit() {
                return insurance_limit;
            }

            public String getIs_alert() {
                return is_alert;
            }

            public String getMin_declare() {
                return min_declare;
            }

            public String getMax_declare() {
                return max_declare;
            }

            public String getDeclare_fee() {
                return declare_fee;
            }

            public List<String> getWeight_arr() {
                return weight_arr;
            }

            public CourierBean getCourier() {
                return courier;
            }

            public static class CourierBean {

                /**
                 * Id, code and name are three separate keys, and nothing here works one out from
                 * another.
                 */
                private String shipping_courier_id;
                private String shipping_courier_code;
                private String shipping_courier_name;
                private String logo;
                private String efficiency;
                private String ability;
                private String description;

                public String getShipping_courier_id() {
                    return shipping_courier_id;
                }

                public String getShipping_courier_code() {
                    return shipping_courier_code;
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

                public String getAbility() {
                    return ability;
                }

                public String getDescription() {
                    return description;
                }
            }
        }
    }
}
