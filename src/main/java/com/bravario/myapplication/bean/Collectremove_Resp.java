package com.bravario.myapplication.bean;

/**
 * Reply of app/wishlist/remove, shaped like Collectadd_Resp.
 */
public class Collectremove_Resp extends Collectadd_Resp {
}
