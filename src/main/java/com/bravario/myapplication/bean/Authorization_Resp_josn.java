/*
 * Write-only carrier for sign-in: the caller sets the third-party account fields one by one, and
 * the object is then written out as the param JSON with each field name as its key.
 */
package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/user/oauth (third-party sign-in).
 */
public class Authorization_Resp_josn {

    /**
     * Every field is text and has no default, so any setter that is never called leaves its key
     * null.
     */
    private String userName;
    private String tname;
    private String face;
    private String type;
    private String userid;
    private String channelid;
    private String deviceType;
    private String openid;
    private String uid;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
