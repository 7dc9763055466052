package com.bravario.myapplication.bean;

/**
 * Reply of the order and waybill actions (cancel, confirm receipt, delete and the like): code
 * and msg only.
 */
public class Alter_OdCancel_Resp extends Forget_Resp {
}
