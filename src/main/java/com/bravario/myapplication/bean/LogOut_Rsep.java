package com.bravario.myapplication.bean;

/**
 * Same reply as OdCancel_Resp: {"data":{"resultCode":n}}.
 */
public class LogOut_Rsep extends OdCancel_Resp {
}
