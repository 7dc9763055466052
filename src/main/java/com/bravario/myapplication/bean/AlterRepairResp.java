package com.bravario.myapplication.bean;

/**
 * Reply of api/order/editExpress (the express company and number of a parcel sent to the
 * warehouse): code and msg only.
 */
public class AlterRepairResp extends Forget_Resp {
}
