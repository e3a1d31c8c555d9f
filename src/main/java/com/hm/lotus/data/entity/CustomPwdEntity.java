package com.hm.lotus.data.entity;

/**
 * A custom password row of a vault entry.
 */
public class CustomPwdEntity {

    private String title;
    private String pwd;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
