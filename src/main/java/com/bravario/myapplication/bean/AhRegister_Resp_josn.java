package com.bravario.myapplication.bean;

/**
 * Request of app/user/regedit for a third-party account (nick, platform type, avatar and the
 * platform's user id), sent as JSON in the "param" form field.
 */
public class AhRegister_Resp_josn {

    private String tname;
    private String type;
    private String face;
    private String uid;

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
