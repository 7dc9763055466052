/*
 * Models the customer's address list as read from JSON. code and msg give the outcome, and result
 * holds ResultBean entries, each with a nested CustomFieldBean for the phone. Unlike the other
 * reply beans, ResultBean has setters for most of its fields, so an address can be filled in or
 * changed on the client. address_id, iso_code_2 and binding have only getters and keep the values
 * that were read.
 */
package com.bravario.myapplication.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/shipping/get_address (the customer's addresses). Other routes that answer only
 * code and msg are read with it too.
 */
public class Address_NewList_Resp {

    /**
     * Stays 0 if the reply lacks the key, because an int field has no null.
     */
    private int code;
    private String msg;
    /**
     * Null rather than empty when the reply carries no result key, as on the routes that answer
     * only code and msg.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One address. Serializable because the list and single addresses travel through Intents to
     * the address editor and back.
     */
    public static class ResultBean implements Serializable {

        /**
         * Has no setter, so it can't be changed through this class, and an address built on the
         * client keeps it null.
         */
        private String address_id;
        private String firstname;
        private String lastname;
        private String address_1;
        private String address_2;
        private String city;
        private String postcode;
        private String country;
        /**
         * Kept as text beside country, so the name and the id are set separately, and setCountry
         * does not touch it.
         */
        private String country_id;
        private String zone;
        private String zone_id;
        private String iso_code_2;
        private String tax_number;
        /**
         * "1" marks an address bound to PayPal, which the app does not let the user edit.
         */
        private String binding;
        /**
         * 1 marks the default address.
         */
        private int default_id;
        /**
         * Null when the reply has no custom_field object, so check it before reading the phone
         * through get_$1().
         */
        private CustomFieldBean custom_field;

        public String getAddress_id() {
            return address_id;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public String getAddress_1() {
            return address_1;
        }

        public void setAddress_1(String address_1) {
            this.address_1 = address_1;
        }

        public String getAddress_2() {
            return address_2;
        }

        public void setAddress_2(String address_2) {
            this.address_2 = address_2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getIso_code_2() {
            return iso_code_2;
        }

        public String getTax_number() {
            return tax_number;
        }

        public void setTax_number(String tax_number) {
            this.tax_number = tax_number;
        }

        public String getBinding() {
            return binding;
        }

        /**
         * An int, unlike the text ids, so an absent key reads as 0, which means not default.
         */
        public int getDefault_id() {
            return default_id;
        }

        public void setDefault_id(int default_id) {
            this.default_id = default_id;
        }

        public CustomFieldBean getCustom_field() {
            return custom_field;
        }

        public void setCustom_field(CustomFieldBean custom_field) {
            this.custom_field = custom_field;
        }

        /**
         * The address's custom fields; key "1" holds the phone number.
         */
        public static class CustomFieldBean implements Serializable {

            /**
             * Maps JSON key "1" onto this field, because a Java identifier can't start with a
             * digit.
             */
            @SerializedName("1")
            private String _$1;

            public String get_$1() {
                return _$1;
            }

            public void set_$1(String _$1) {
                this._$1 = _$1;
            }
        }
    }
}
