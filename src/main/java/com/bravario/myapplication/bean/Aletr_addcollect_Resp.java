package com.bravario.myapplication.bean;

/**
 * Reply of api/wishlist/add: code and msg only.
 */
public class Aletr_addcollect_Resp extends Forget_Resp {
}
