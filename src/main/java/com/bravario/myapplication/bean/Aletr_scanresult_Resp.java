package com.bravario.myapplication.bean;

/**
 * The JSON text of a sign-in QR code shown by the shop's web site: the code and its ticket.
 */
public class Aletr_scanresult_Resp {

    private String qcode;
    private String txSt;

    public String getQcode() {
        return qcode;
    }

    public String getTxSt() {
        return txSt;
    }
}
