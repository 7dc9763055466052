package com.bravario.myapplication.bean;

/**
 * Same reply as OdCancel_Resp: {"data":{"resultCode":n}}.
 */
public class Collectcheck_Resp extends OdCancel_Resp {
}
