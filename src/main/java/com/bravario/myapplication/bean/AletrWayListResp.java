/*
 * Parsed waybill list. The top level gives code, msg and a data list of ResultBean waybills, and
 * each waybill nests ProductsBean, ShipmentServiceBean and an AddressModel. Every field has only a
 * getter, so these objects can't be changed after parsing. AddressModel adds nothing of its own
 * and inherits all of Address_NewList_Resp.ResultBean, custom field and setters included, so code
 * written for the address book also works on a waybill's address.
 */
package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the waybill list: one page of the customer's parcels (waybills) with their products,
 * fees, services and delivery address. Code 0 means success.
 */
public class AletrWayListResp {

    /**
     * Compare this with 0, not with 1 as in Address_List_Resp, before reading data.
     */
    private int code;
    private String msg;
    /**
     * The list sits under data here, not under result as in Address_NewList_Resp, and it is null
     * if the key is absent.
     */
    private List<ResultBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getData() {
        return data;
    }

    /**
     * One waybill. Serializable because the whole waybill goes to the details screen in an Intent.
     * Money and weights are numeric text.
     */
    public static class ResultBean implements Serializable {

        /**
         * The waybill's own id, separate from order_id and from the ids of the parcels packed with
         * it listed in sys_order_shipment_id.
         */
        private String order_shipment_id;
        /**
         * Comma-separated ids of the parcels packed together in this waybill.
         */
        private String sys_order_shipment_id;
        private String order_id;
        /**
         * status_id is the code and status is the display text; both are strings, so compare
         * status_id as text.
         */
        private String status_id;
        private String status;
        private String status_description;
        private String await_confirm_reason;
        private String comment;
        private String date_added;
        /**
         * The courier comes here as a flat id and name, not as a nested object like the
         * CourierBean of the shipping quotes.
         */
        private String shipping_courier_id;
        private String shipping_courier_name;
        private String shipping_flat;
        private String tracking_number;
        /**
         * Actual and dimensional weight come as separate text values, and this class does not
         * choose which one is billed.
         */
        private String weight;
        private String dimensional_weight;
        private String freight;
        /**
         * total is taken from the reply as it is; nothing in this class works it out from the fee
         * fields that follow.
         */
        private String total;
        private String coupon_total;
        private String reward_fee;
        private String custom_fee;
        private String parking_fee;
        private String service_fee;
        private String surcharge;
        private String warehousing_fee;
        /**
         * insurance_fee and shipment_insurance are separate keys, and each is read on its own.
         */
        private String insurance_fee;
        private String customs_duty;
        private String shipment_insurance;
        /**
         * Picture addresses of the parcel: null when the reply has no picture key, empty when it
         * sends an empty array.
         */
        private List<String> picture;
        private List<ProductsBean> products;
        private List<ShipmentServiceBean> shipment_service;
        /**
         * Typed as AddressModel, yet any code that takes an Address_NewList_Resp.ResultBean
         * accepts it, because AddressModel extends that class.
         */
        private AddressModel address;

        public String getOrder_shipment_id() {
            return order_shipment_id;
        }

        public String getSys_order_shipment_id() {
            return sys_order_shipment_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getStatus_id() {
            return status_id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_description() {
            return status_description;
        }

        public String getAwait_confirm_reason() {
            return await_confirm_reason;
        }

        public String getComment() {
            return comment;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getShipping_courier_id() {
            return shipping_courier_id;
        }

        public String getShipping_courier_name() {
            return shipping_courier_name;
        }

        public String getShipping_flat() {
            return shipping_flat;
        }

        public String getTracking_number() {
            return tracking_number;
        }

        public String getWeight() {
            return weight;
        }

        public String getDimensional_weight() {
            return dimensional_weight;
        }

        public String getFreight() {
            return freight;
        }

        public String getTotal() {
            return total;
        }

        public String getCoupon_total() {
            return coupon_total;
        }

        public String getReward_fee() {
            return reward_fee;
        }

        public String getCustom_fee() {
            return custom_fee;
        }

        public String getParking_fee() {
            return parking_fee;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getSurcharge() {
            return surcharge;
        }

        public String getWarehousing_fee() {
            return warehousing_fee;
        }

        public String getInsurance_fee() {
            return insurance_fee;
        }

        public String getCustoms_duty() {
            return customs_duty;
        }

        public String getShipment_insurance() {
            return shipment_insurance;
        }

        public List<String> getPicture() {
            return picture;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public List<ShipmentServiceBean> getShipment_service() {
            return shipment_service;
        }

        public AddressModel getAddress() {
            return address;
        }

        /**
         * One product packed in the waybill.
         */
        public static class ProductsBean implements Serializable {

            private String product_id;
            private String title;
            private String pic_url;
            private String option;
            /**
             * quantity and total are text, so they must be parsed before any arithmetic.
             */
            private String quantity;
            private String total;

            public String getProduct_id() {
                return product_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getOption() {
                return option;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getTotal() {
                return total;
            }
        }

        /**
         * An added service booked for the waybill.
         */
        public static class ShipmentServiceBean implements Serializable {

            /**
             * Only the name of each booked service is kept.
             */
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * The delivery address, in the same shape as an address of the address book.
         */
        public static class AddressModel extends Address_NewList_Resp.ResultBean {
        }
    }
}
