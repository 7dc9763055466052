package com.bravario.myapplication.model;

/**
 * Reply of the error-alert webhook that ExceptionErrorPush posts to. errcode 0 means the message
 * was accepted.
 */
public class ExceptionErrorModel {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
