package com.bravario.myapplication.bean;

/**
 * Reply of the routes that make a waybill (api/shipment/create, api/app_shipping/create,
 * api/app_shipment/create): code, msg and the id of the new waybill.
 */
public class Aletr_addwaybill_Resp extends Forget_Resp {

    private String shipment_id;

    public String getShipment_id() {
        return shipment_id;
    }
}
