/*
 * Mutable holder for a customer_id, an amount, a bill_type, t, plat and oids; every getter returns
 * the field as stored and every setter overwrites it without checks.
 */
package com.bravario.myapplication.bean;

public class Paybalance_Resp_json {

    private String customer_id;
    /**
     * A float keeps about seven significant digits: 12345.67 is held as 12345.669921875, though
     * Float.toString still prints 12345.67.
     */
    private float amount;
    /**
     * Reads as 0 until setBill_type is called.
     */
    private int bill_type;
    private String t;
    private String plat;
    private String oids;

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getOids() {
        return oids;
    }

    public void setOids(String oids) {
        this.oids = oids;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getBill_type(int bill_type) {
        return this.bill_type;
    }

    public int getBill_type() {
        return this.bill_type;
    }

    public void setBill_type(int bill_type) {
        this.bill_type = bill_type;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }


}
