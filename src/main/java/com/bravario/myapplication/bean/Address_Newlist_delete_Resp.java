package com.bravario.myapplication.bean;

/**
 * Reply of api/shipping/set_address and api/shipping/delete_address: code and msg only.
 */
public class Address_Newlist_delete_Resp extends Forget_Resp {
}
