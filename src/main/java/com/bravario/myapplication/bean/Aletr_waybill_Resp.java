package com.bravario.myapplication.bean;

/**
 * Reply of api/shipment for one waybill. Routes that confirm a waybill answer in the same shape
 * and only code and msg are read there.
 */
public class Aletr_waybill_Resp {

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

    /**
     * auto_payment is "1" when the freight is debited automatically up to payment_limitation.
     * address is the delivery address as a JSON string (see AletrAddressResp). Money is numeric
     * text.
     */
    public static class ResultBean {

        private String order_shipment_id;
        private String order_id;
        private String auto_payment;
        private String payment_limitation;
        private String address;
        private String shipment_insurance;
        private String freight;
        private String total;
        private String tracking_number;

        public String getOrder_shipment_id() {
            return order_shipment_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getAuto_payment() {
            return auto_payment;
        }

        public String getPayment_limitation() {
            return payment_limitation;
        }

        public String getAddress() {
            return address;
        }

        public String getShipment_insurance() {
            return shipment_insurance;
        }

        public String getFreight() {
            return freight;
        }

        public String getTotal() {
            return total;
        }

        public String getTracking_number() {
            return tracking_number;
        }
    }
}
