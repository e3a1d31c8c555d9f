/*
 * Saves and looks up wallet records through LitePal, each tied to a token. saveWallet encrypts the
 * key material and password with PwEncryUtil before storing; the update methods build a partial
 * entity whose set fields updateAll writes to rows matching token and address or id. The select
 * methods filter by token plus type, name, address or id, and return null instead of throwing when
 * LitePal fails.
 */
package com.hm.lotus.util.manager.db;

import android.text.TextUtils;

import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.util.crypto.PwEncryUtil;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class WalletManager {

    public static boolean saveWallet(String token, int type, int way, String currencyname, String walletname, String walletddress,
                                     boolean isbackup, String keystore, String privatekey, String publickey,
                                     String mnemonic, String bip,String pwd) {
        WalletEntity walletEntity = new WalletEntity();
        walletEntity.setToken(token);
        walletEntity.setType(type);
        walletEntity.setWay(way);
        walletEntity.setCurrencyname(currencyname);
        walletEntity.setWalletname(walletname);
        walletEntity.setWalletddress(walletddress);
        walletEntity.setIsbackup(isbackup);
        // An empty or null keystore is left unset, so that column stays empty instead of holding
        // an encrypted value.
        if(!TextUtils.isEmpty(keystore))
        walletEntity.setKeystore(PwEncryUtil.encrypt(keystore));
        // Unlike keystore and mnemonic, private key, public key and password go to PwEncryUtil
        // without an empty check.
        walletEntity.setPrivatekey(PwEncryUtil.encrypt(privatekey));
        walletEntity.setPublickey(PwEncryUtil.encrypt(publickey));
        if(!TextUtils.isEmpty(mnemonic)) {
            walletEntity.setMnemonic(PwEncryUtil.encrypt(mnemonic));
        }else {
            walletEntity.setMnemonic(mnemonic);
        }
        // The bip value is stored without encryption.
        walletEntity.setBip(bip);
        walletEntity.setPassword(PwEncryUtil.encrypt(pwd));
        walletEntity.setCreateTime(new Date());

        return walletEntity.save();
    }

    public static void UpdateLast(String currencyName,String token,String address){
        // Sets currencyname and updateTime on every wallet with this token and address; all other
        // columns stay as they are.
        WalletEntity walletEntity=new WalletEntity();

        walletEntity.setCurrencyname(currencyName);
        walletEntity.setUpdateTime(new Date());

        walletEntity.updateAll("token = ? and walletddress = ?",token,address);
    }

    public static void UpdateWalletName(String walletname,String token,int id){
        WalletEntity walletEntity=new WalletEntity();

        walletEntity.setWalletname(walletname);
        walletEntity.setUpdateTime(new Date());

        // id+"" turns the int into the string form LitePal conditions take.
        walletEntity.updateAll("token = ? and id = ?",token,id+"");
    }
    public static void UpdateWalletpwd(String password,String token,int id){
        WalletEntity walletEntity=new WalletEntity();

        // Unlike saveWallet, this writes the password as given without calling PwEncryUtil, so the
        // caller decides the form it is stored in.
        walletEntity.setPassword(password);
        walletEntity.setUpdateTime(new Date());

        walletEntity.updateAll("token = ? and id = ?",token,id+"");
    }


    public static void deleteWallet(String token,int id){
        LitePal.deleteAll(WalletEntity.class, "token = ? and id = ?" ,token, id+"");
    }

    public static WalletEntity selectSingleWallet(String token,int id){
        WalletEntity walletEntity = null;
        try {
            // With the id in the condition, at most one row matches, and findFirst returns it or
            // null.
            walletEntity = LitePal.where("token = ? and id = ?", token, id+"").findFirst(WalletEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletEntity;
    }

    public static List<WalletEntity> selectWallet(String token, int type) {
        List<WalletEntity> walletEntityList = null;
        try {
            walletEntityList = LitePal.where("token = ? and type = ?", token, String.valueOf(type)).find(WalletEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletEntityList;
    }
    public static List<WalletEntity> selectWalletName(String token, String walletName,int type) {
        List<WalletEntity> walletEntityList = null;
        try {
            // Matches walletname exactly within one type, unlike select, which matches a fragment.
            walletEntityList = LitePal.where("token = ? and type = ? and walletname= ?", token, String.valueOf(type), walletName).find(WalletEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletEntityList;
    }

    public static List<WalletEntity> selectWallet(String token) {
        List<WalletEntity> walletEntityList = null;
        try {
            walletEntityList = LitePal.where("token = ? ", token).find(WalletEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletEntityList;
    }
    public static List<WalletEntity> select(String token, String couninname) {
        List<WalletEntity> walletEntityList = null;
        try {
            // The fragment in couninname is matched against walletname, anywhere inside it: "main"
            // finds "My main wallet".
            walletEntityList = LitePal.where("token = ? and walletname like ?", token, "%"+couninname+"%").find(WalletEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletEntityList;
    }

    public static List<WalletEntity> selectWallet(String token, String address,int type) {
        List<WalletEntity> walletEntityList = null;
        try {
            // Returns the wallets of one type at this exact address for the token.
            walletEntityList = LitePal.where("token = ? and walletddress = ?" +
                    "and type = ?", token, address, String.valueOf(type)).find(WalletEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return walletEntityList;
    }

}
