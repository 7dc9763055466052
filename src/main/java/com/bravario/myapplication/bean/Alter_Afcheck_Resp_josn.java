package com.bravario.myapplication.bean;

/**
 * The per-shop options of an order request, sent as JSON keyed by shop name: a remark and the
 * double-check, open-box and no-invoice switches, each 1 when on and 0 when off.
 */
public class Alter_Afcheck_Resp_josn {

    private String comment;
    private int double_check;
    private int open_box;
    private int no_invoice;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDouble_check(int double_check) {
        this.double_check = double_check;
    }

    public void setOpen_box(int open_box) {
        this.open_box = open_box;
    }

    public void setNo_invoice(int no_invoice) {
        this.no_invoice = no_invoice;
    }
}
