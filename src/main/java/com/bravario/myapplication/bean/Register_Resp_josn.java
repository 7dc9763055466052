package com.bravario.myapplication.bean;

/**
 * Request body sent as the "param" JSON of app/user/regedit.
 */
public class Register_Resp_josn {

    private String password;
    private String email;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
