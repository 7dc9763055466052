package com.bravario.myapplication.bean;

/**
 * Request body of the wishlist list, the same {"customerId":"..."} as Balance_Resp_josn.
 */
public class Wishlist_Resp_josn extends Balance_Resp_josn {
}
