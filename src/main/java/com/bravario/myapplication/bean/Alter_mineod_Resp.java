package com.bravario.myapplication.bean;

/**
 * Reply of api/app_statistics_data: how many of the customer's orders and waybills are in each
 * state (counts as text), and the pending order to point out (null when there is none).
 */
public class Alter_mineod_Resp {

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

        private String order_pending;
        private String order_pending_in_stock;
        private String order_pending_pay;
        private String product_pending_ship;
        private String order_shipped;
        private String shipment_shipped;
        private String shipment_freight_pending;
        private OrderInfoBean product_info;

        public String getOrder_pending() {
            return order_pending;
        }

        public String getOrder_pending_in_stock() {
            return order_pending_in_stock;
        }

        public String getOrder_pending_pay() {
            return order_pending_pay;
        }

        public String getProduct_pending_ship() {
            return product_pending_ship;
        }

        public String getOrder_shipped() {
            return order_shipped;
        }

        public String getShipment_shipped() {
            return shipment_shipped;
        }

        public String getShipment_freight_pending() {
            return shipment_freight_pending;
        }

        public OrderInfoBean getProduct_info() {
            return product_info;
        }

        /**
         * The pending order: its product name and its status.
         */
        public static class OrderInfoBean {

            private String order_status_id;
            private String name;

            public String getOrder_status_id() {
                return order_status_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
