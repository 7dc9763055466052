package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/shipment as a list: one page of the customer's waybills in one status, and the
 * number of such waybills as text.
 */
public class Aletr_waymine_Resp {

    private int code;
    private String msg;
    private String total;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One waybill: its freight (total), how many orders it packs (order_total) and its products.
     * Serializable because it is handed on in a Bundle.
     */
    public static class ResultBean implements Serializable {

        private String order_shipment_id;
        private String order_id;
        private String status_id;
        private String total;
        private String order_total;
        private String shipping_courier_id;
        private String tracking_number;
        private List<ProductsBean> products;
        // The rest of the parcel, only carried: a tapped row goes to the details screen, which
        // reads the parcel as an AletrWayListResp.ResultBean with these fields.
        private String sys_order_shipment_id;
        private String status;
        private String status_description;
        private String await_confirm_reason;
        private String comment;
        private String date_added;
        private String shipping_courier_name;
        private String shipping_flat;
        private String weight;
        private String dimensional_weight;
        private String freight;
        private String coupon_total;
        private String reward_fee;
        private String custom_fee;
        private String parking_fee;
        private String service_fee;
        private String surcharge;
        private String warehousing_fee;
        private String insurance_fee;
        private String customs_duty;
        private String shipment_insurance;
        private List<String> picture;
        private List<AletrWayListResp.ResultBean.ShipmentServiceBean> shipment_service;
        private AletrWayListResp.ResultBean.AddressModel address;

        public String getOrder_shipment_id() {
            return order_shipment_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getStatus_id() {
            return status_id;
        }

        public String getTotal() {
            return total;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getShipping_courier_id() {
            return shipping_courier_id;
        }

        public String getTracking_number() {
            return tracking_number;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * custom_field is JSON text holding the product's picture (see Custom_field).
         */
        public static class ProductsBean implements Serializable {

            private String order_id;
            private String custom_field;
            // Carried for the details screen, as above.
            private String product_id;
            private String title;
            private String pic_url;
            private String option;
            private String quantity;
            private String total;

            public String getOrder_id() {
                return order_id;
            }

            public String getCustom_field() {
                return custom_field;
            }
        }
    }
}
