package com.bravario.myapplication.bean;

/**
 * Reply of api/cart/add: code and msg only.
 */
public class Alter_Diglogcart_Resp extends Forget_Resp {
}
