package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/category/product_details. The key keeps the
 * setter's spelling, "prdductId".
 */
public class CdDetails_Resp_json {

    private String prdductId;

    public void setPrdductId(String prdductId) {
        this.prdductId = prdductId;
    }
}
