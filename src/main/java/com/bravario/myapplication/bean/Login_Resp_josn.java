/*
 * Carries the sign-in request: the account name and password along with the device's type, userid
 * and channelid. All are strings set through setters and then serialized.
 */
package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/user/login.
 */
public class Login_Resp_josn {

    /**
     * Left null when not set; nothing in this class checks it.
     */
    private String name;
    private String password;
    private String deviceType;
    private String userid;
    private String channelid;

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }
}
