package com.bravario.myapplication.bean;

/**
 * Reply of api/customer/edit (profile edits): code and msg only.
 */
public class Aletr_Mend_Resp extends Forget_Resp {
}
