package com.samsung.privilege.models;

/**
 * Answer of the SCS login: t is the token handed on to the web page.
 */
public class LoginSCSModel {

    private String t;

    public String getT() {
        return t;
    }
}
