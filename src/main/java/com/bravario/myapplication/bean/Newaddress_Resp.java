package com.bravario.myapplication.bean;

/**
 * Reply of api/shipping/address and api/shipping/edit_address: code and msg only.
 */
public class Newaddress_Resp extends Forget_Resp {
}
