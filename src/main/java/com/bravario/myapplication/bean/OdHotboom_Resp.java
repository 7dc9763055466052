/*
 * Models the order list reply: data holds a resultCode and a list of orders. Each order carries
 * its purchase type, id, status code and label, total cost, freight, shop, carrier and tracking
 * number, date, recipient details, a top-up amount, two button flags and its goods. The purchase
 * type and button flags are ints, the top-up is a double and the rest are strings. Only
 * GoodsListBean is Serializable, so an order's goods can be handed on without the order that holds
 * them.
 */
package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of app/order/orders_search: data.resultCode 1 = ok, data.result lists the orders.
 */
public class OdHotboom_Resp {

    /**
     * Null if the reply lacks data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A missing resultCode reads as 0, not the ok value 1.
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
         * order_status_buy: 1 purchase for the customer, 2 self purchase, 3 forwarding, 4 shop.
         * orderStatus "1" waits for payment, "9" for the order_difference top-up.
         */
        public static class ResultBean {

            /**
             * An int; an absent value reads as 0, which is none of the four kinds 1 to 4.
             */
            private int order_status_buy;
            private String orderId;
            /**
             * Compare it with equals, not ==; a parsed "1" is a separate String object from the
             * literal.
             */
            private String orderStatus;
            private String orderStatusC;
            /**
             * Total cost as text; Double.parseDouble("12.50") gives 12.5 for arithmetic.
             */
            private String orderAllCost;
            private String yunfei;
            private String storeName;
            private String express;
            private String express_number;
            private String orderDate;
            private String receiveAddress;
            private String mailCode;
            private String receiver;
            private String telePhone;
            /**
             * Binary floating point: 0.1 + 0.2 yields 0.30000000000000004, so sums need rounding
             * before they are shown.
             */
            private double order_difference;
            /**
             * 0 when absent, like pay_button below.
             */
            private int cancel_button;
            private int pay_button;
            /**
             * Each entry is one purchased item; the list may be null or empty.
             */
            private List<GoodsListBean> goodsList;

            public int getOrder_status_buy() {
                return order_status_buy;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusC() {
                return orderStatusC;
            }

            public String getOrderAllCost() {
                return orderAllCost;
            }

            public String getYunfei() {
                return yunfei;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getExpress() {
                return express;
            }

            public String getExpress_number() {
                return express_number;
            }

            public String getOrderDate() {
                return orderDate;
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

            public double getOrder_difference() {
                return order_difference;
            }

            public int getCancel_button() {
                return cancel_button;
            }

            public int getPay_button() {
                return pay_button;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            /**
             * Serializable: an order's goods go to its detail screen in a Bundle.
             */
            public static class GoodsListBean implements Serializable {

                /**
                 * GoodsListBean is static nested and Serializable on its own, and every field is a
                 * String, which is itself serializable, so an item can be written out with nothing
                 * more.
                 */
                private String goodsImage;
                private String name;
                private String buySize;
                private String buyColor;
                /**
                 * Quantity as text, e.g. "3"; it needs Integer.parseInt before it can be
                 * multiplied by realPrice.
                 */
                private String buyQuantity;
                private String realPrice;
                private String remark;

                public String getGoodsImage() {
                    return goodsImage;
                }

                public String getName() {
                    return name;
                }

                public String getBuySize() {
                    return buySize;
                }

                public String getBuyColor() {
                    return buyColor;
                }

                public String getBuyQuantity() {
                    return buyQuantity;
                }

                public String getRealPrice() {
                    return realPrice;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
