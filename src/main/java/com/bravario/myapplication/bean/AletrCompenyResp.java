package com.bravario.myapplication.bean;

/**
 * The same reply of api/exhibition/express_list, read by the other company picker.
 */
public class AletrCompenyResp extends Aletr_Company_Resp {
}
