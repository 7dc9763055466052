/*
 * Models the waybill list reply as a tree: data holds a resultCode and a list of waybills. Each
 * waybill carries its number, status code and label, carrier and tracking number, freight, weight,
 * services, date, recipient details, a top-up amount, two button flags, a fee breakdown, and the
 * orders packed into it with their goods. Most values are strings; the top-up is a double, and the
 * buttons and three discounts are ints. OrdersListBean and its nested GoodsListBean are the
 * Serializable part of the tree.
 */
package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of app/guoji/guoji_list: data.resultCode 1 = ok, data.result lists the waybills.
 */
public class MeWaybill_Resp {

    /**
     * Null if the reply lacks data; check it before reading resultCode.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An absent resultCode reads as 0, not the ok value 1.
         */
        private int resultCode;
        private List<ResultBean> result;

        public int getResultCode() {
            return resultCode;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * wayStatus "1" waits for the freight, "9" for the waybill_difference top-up.
         */
        public static class ResultBean {

            private String wayNo;
            /**
             * A string, so compare it with equals, not ==; a "9" parsed from the reply is a
             * different object from a "9" literal.
             */
            private String wayStatus;
            private String wayStatusC;
            private String express;
            private String express_number;
            /**
             * Freight as text; parse it before any arithmetic.
             */
            private String yunfei;
            private String weight;
            private String services;
            private String wayDate;
            private String receiveAddress;
            private String mailCode;
            private String receiver;
            private String telePhone;
            /**
             * A double, so sums built from it can show binary tails, e.g. 0.1 + 0.2 =
             * 0.30000000000000004.
             */
            private double waybill_difference;
            /**
             * These flags are ints, not booleans; a missing flag reads as 0.
             */
            private int cancel_button;
            private int pay_button;
            /**
             * Null when the reply has no fee_detail; the waybill fields above do not depend on it.
             */
            private FeeDetailBean fee_detail;
            /**
             * Each entry is one order inside this waybill; the list can be null or empty.
             */
            private List<OrdersListBean> ordersList;

            public String getWayNo() {
                return wayNo;
            }

            public String getWayStatus() {
                return wayStatus;
            }

            public String getWayStatusC() {
                return wayStatusC;
            }

            public String getExpress() {
                return express;
            }

            public String getExpress_number() {
                return express_number;
            }

            public String getYunfei() {
                return yunfei;
            }

            public String getWeight() {
                return weight;
            }

            public String getServices() {
                return services;
            }

            public String getWayDate() {
                return wayDate;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public String getMailCode() {
                return mailCode;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getTelePhone() {
                return telePhone;
            }

            public double getWaybill_difference() {
                return waybill_difference;
            }

            public int getCancel_button() {
                return cancel_button;
            }

            public int getPay_button() {
                return pay_button;
            }

            public FeeDetailBean getFee_detail() {
                return fee_detail;
            }

            public List<OrdersListBean> getOrdersList() {
                return ordersList;
            }

            /**
             * The three discounts are numbers; the detail screen hides each one that reads "0".
             */
            public static class FeeDetailBean {

                /**
                 * An int, so a discount with a fraction such as 2.5 cannot be held here; the fees
                 * below are strings and keep any decimals as sent.
                 */
                private int coupon_fee;
                private int couponcode_fee;
                private int score_fee;
                /**
                 * Fees are text, so a total means parsing each one; an absent fee is null, not
                 * "0".
                 */
                private String customsfee;
                private String dabaofee;
                private String freight_fee;
                private String insurance_fee;
                private String wrapperfee;
                private String zengzhifee;

                public int getCoupon_fee() {
                    return coupon_fee;
                }

                public int getCouponcode_fee() {
                    return couponcode_fee;
                }

                public int getScore_fee() {
                    return score_fee;
                }

                public String getCustomsfee() {
                    return customsfee;
                }

                public String getDabaofee() {
                    return dabaofee;
                }

                public String getFreight_fee() {
                    return freight_fee;
                }

                public String getInsurance_fee() {
                    return insurance_fee;
                }

                public String getWrapperfee() {
                    return wrapperfee;
                }

                public String getZengzhifee() {
                    return zengzhifee;
                }
            }

            /**
             * Serializable: the orders of a waybill go to its detail screen in a Bundle.
             */
            public static class OrdersListBean implements Serializable {

                private String oid;
                /**
                 * Its element type is Serializable too, which Java serialization of an order
                 * needs; the runtime list must also be serializable, as ArrayList is.
                 */
                private List<GoodsListBean> goodsList;

                public String getOid() {
                    return oid;
                }

                public List<GoodsListBean> getGoodsList() {
                    return goodsList;
                }

                /**
                 * Static nested, so it serializes without an enclosing instance; each entry is one
                 * purchased item inside an order.
                 */
                public static class GoodsListBean implements Serializable {

                    private String goodsImage;
                    private String name;
                    /**
                     * Price as text, while discountPrice beside it is a double.
                     */
                    private String realPrice;
                    private String weight;
                    /**
                     * Quantity as text, e.g. "2"; it needs Integer.parseInt before it can be
                     * multiplied by a price.
                     */
                    private String buyQuantity;
                    private String buyColor;
                    private String buySize;
                    private String remark;
                    /**
                     * Defaults to 0.0 when the reply omits it, so 0.0 cannot tell no discount from
                     * a missing value.
                     */
                    private double discountPrice;

                    public String getGoodsImage() {
                        return goodsImage;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getRealPrice() {
                        return realPrice;
                    }

                    public String getWeight() {
                        return weight;
                    }

                    public String getBuyQuantity() {
                        return buyQuantity;
                    }

                    public String getBuyColor() {
                        return buyColor;
                    }

                    public String getBuySize() {
                        return buySize;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public double getDiscountPrice() {
                        return discountPrice;
                    }
                }
            }
        }
    }
}
