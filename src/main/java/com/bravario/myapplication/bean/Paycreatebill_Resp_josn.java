/*
 * Mutable holder for eight bill values: customer_id, t, plat, oids, bill_type, pay_type and the
 * sum twice, as float amount and String money; accessors pass values through unchanged, and
 * nothing keeps amount and money in step.
 */
package com.bravario.myapplication.bean;

public class Paycreatebill_Resp_josn {

    private String customer_id;
    private String t;
    /**
     * As a float, 0.1 is held as about 0.100000001, so adding many amounts can drift by small
     * fractions.
     */
    private float amount;
    private String plat;
    /**
     * bill_type and pay_type are ints and read as 0 until their setters run.
     */
    private int bill_type;
    private int pay_type;
    private String money;
    private String oids;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getOids() {
        return oids;
    }

    public void setOids(String oids) {
        this.oids = oids;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getBill_type() {
        return bill_type;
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

}
