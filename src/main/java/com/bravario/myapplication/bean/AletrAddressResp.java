package com.bravario.myapplication.bean;

/**
 * The delivery address that a waybill carries as a JSON string (its "address" field).
 */
public class AletrAddressResp {

    private String country;
    private String country_id;

    public String getCountry() {
        return country;
    }

    public String getCountry_id() {
        return country_id;
    }
}
