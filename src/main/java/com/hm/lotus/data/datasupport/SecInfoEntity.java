package com.hm.lotus.data.datasupport;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/**
 * One vault entry. type is the category (1 digital account, 2 password, 3 certificate, 4 bank
 * card, 5 custom); info holds the entry's SecInfoEntityAddEntity as JSON, plain or encrypted by
 * PwEncryUtil. The cloud backup carries a list of these as JSON.
 */
public class SecInfoEntity extends LitePalSupport implements Serializable {

    private int id;
    private String token;
    private int type;
    private String title;
    private int deleteAt;
    private String info;
    private boolean isencrypt;
    private Date createTime;
    private Date updateTime;

    public int getId() {
        return id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(int deleteAt) {
        this.deleteAt = deleteAt;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isIsencrypt() {
        return isencrypt;
    }

    public void setIsencrypt(boolean isencrypt) {
        this.isencrypt = isencrypt;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
