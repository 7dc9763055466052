/*
 * Carries the logout request: the signed-in customer plus the device's userid, channelid and
 * deviceType, each set as a string before serialization.
 */
package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/user/logout.
 */
public class LogOut_Rsep_josn {

    private String userid;
    private String channelid;
    private String deviceType;
    /**
     * Left null if never set.
     */
    private String customerId;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
