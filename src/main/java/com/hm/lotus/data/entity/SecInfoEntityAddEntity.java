/*
 * A plain bean of fifteen independent fields with getters and setters and no logic. Which fields
 * matter depends on the type of the SecInfoEntity that holds it, and nothing here checks that the
 * filled fields match that type. The two lists hold extra rows beyond the fixed fields:
 * CustomEntity for text, CustomPwdEntity for passwords.
 */
package com.hm.lotus.data.entity;

import java.util.List;

/**
 * The contents of a vault entry, stored as JSON in SecInfoEntity.info. Each category fills its own
 * fields (1 digital account: currency, keystore, privatekey, mnemonic, address, password;
 * 2 password: accountname, password; 3 certificate: name, idcard; 4 bank card: cardholder,
 * crdnumber, issuer; 5 custom: content); fields left unset stay out of the JSON.
 */
public class SecInfoEntityAddEntity {

    private String currency;
    private String keystore;
    private String privatekey;
    private String mnemonic;
    private String address;
    /**
     * Shared by categories 1 and 2: the same key carries a wallet password or an account password,
     * depending on the holding entry's type.
     */
    private String password;
    private String accountname;
    private String name;
    private String idcard;
    private String cardholder;
    private String crdnumber;
    /**
     * The bank card issuer of category 4; it has no link to the issuer field of
     * TwostepVerificationEntity.
     */
    private String issuer;
    private String content;
    /**
     * Null until set. The setter keeps the caller's list itself and the getter returns that same
     * list, so edits made through either reference change this entity.
     */
    private List<CustomEntity> customEntityList;
    /**
     * Behaves like the text rows, but each row pairs a title with a password.
     */
    private List<CustomPwdEntity> customPwdEntityList;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getKeystore() {
        return keystore;
    }

    public void setKeystore(String keystore) {
        this.keystore = keystore;
    }

    public String getPrivatekey() {
        return privatekey;
    }

    public void setPrivatekey(String privatekey) {
        this.privatekey = privatekey;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getCrdnumber() {
        return crdnumber;
    }

    public void setCrdnumber(String crdnumber) {
        this.crdnumber = crdnumber;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CustomEntity> getCustomEntityList() {
        return customEntityList;
    }

    public void setCustomEntityList(List<CustomEntity> customEntityList) {
        this.customEntityList = customEntityList;
    }

    public List<CustomPwdEntity> getCustomPwdEntityList() {
        return customPwdEntityList;
    }

    public void setCustomPwdEntityList(List<CustomPwdEntity> customPwdEntityList) {
        this.customPwdEntityList = customPwdEntityList;
    }
}
