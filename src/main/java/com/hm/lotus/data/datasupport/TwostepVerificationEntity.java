package com.hm.lotus.data.datasupport;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * One two-step verification account: the secret is stored encrypted, user and issuer name it. The cloud
 * backup carries a list of these as JSON.
 */
public class TwostepVerificationEntity extends LitePalSupport {

    private int id;
    private int type;
    private String token;
    private String user;
    private String secret;
    private String issuer;
    private Date createTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
