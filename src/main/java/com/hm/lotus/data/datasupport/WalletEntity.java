/*
 * A LitePal row for one wallet: naming and address fields, key material (keystore, private and
 * public key, mnemonic, bip) and the wallet password, plus chain and bookkeeping fields. The
 * no-argument constructor leaves every field at its default; the eight-argument one fills only the
 * naming and key fields, so token, type, way, currency name, backup flag and both timestamps stay
 * null, 0 or false until their setters run.
 */
package com.hm.lotus.data.datasupport;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/**
 * One stored wallet. LitePal keeps every field as a column of its own; the wallet managers build
 * it with the eight-argument constructor, and WalletManager.saveWallet stores the keys encrypted.
 */
public class WalletEntity extends LitePalSupport implements Serializable {

    /**
     * No setter exists, so code in this class never assigns it.
     */
    private int id;
    private String token;
    private int type;
    private int way;
    private String currencyname;
    private String walletname;
    /**
     * Renaming this field changes the column that LitePal maps it to.
     */
    private String walletddress;
    private boolean isbackup;
    private String keystore;
    private String privatekey;
    private String publickey;
    private String mnemonic;
    private String bip;
    private String password;
    private Date createTime;
    private Date updateTime;

    public WalletEntity() {
    }

    /**
     * Parameter order is not field order: publickey comes before privatekey, and keystore after
     * both. All eight are Strings, so swapped arguments still compile.
     */
    public WalletEntity(String walletname, String walletddress, String publickey, String privatekey,
                        String keystore, String mnemonic, String bip, String password) {
        this.walletname = walletname;
        this.walletddress = walletddress;
        this.publickey = publickey;
        this.privatekey = privatekey;
        this.keystore = keystore;
        this.mnemonic = mnemonic;
        this.bip = bip;
        this.password = password;
    }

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

    /**
     * way has a setter but no getter in this class, as do token and isbackup.
     */
    public void setWay(int way) {
        this.way = way;
    }

    public String getCurrencyname() {
        return currencyname;
    }

    public void setCurrencyname(String currencyname) {
        this.currencyname = currencyname;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }

    public String getWalletddress() {
        return walletddress;
    }

    public void setWalletddress(String walletddress) {
        this.walletddress = walletddress;
    }

    public void setIsbackup(boolean isbackup) {
        this.isbackup = isbackup;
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

    public String getPublickey() {
        return publickey;
    }

    public void setPublickey(String publickey) {
        this.publickey = publickey;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getBip() {
        return bip;
    }

    public void setBip(String bip) {
        this.bip = bip;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Nothing in this class sets the timestamps; they stay null until these setters are called.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
