package com.bravario.myapplication.bean;

/**
 * Reply of api/station_letter/viewProcessOrder: code and msg only.
 */
public class Aletr_Odupdete__Resp extends Forget_Resp {
}
