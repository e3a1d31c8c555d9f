/*
 * Creates TRON wallets with a random secp256k1 key or imports one from a hex private key. Both
 * paths go through privateAddress, which makes or loads the key, fills the static key fields, and
 * returns an entity with the Base58Check address and no mnemonic. The import saves that entity
 * only when its address is not yet stored for the same token and type; otherwise it shows a toast
 * and returns false.
 */
package com.hm.lotus.wallet.manager;

import android.app.Activity;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.SecInfoUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.Utils;
import com.hm.lotus.util.manager.db.WalletManager;

import java.util.List;

import org.tron.common.crypto.ECKey;
import org.tron.common.utils.ByteArray;
import org.tron.walletserver.TronWalletManager;
import org.web3j.crypto.CipherException;

public class TronWalltManagement {

    private volatile static TronWalltManagement sInstance;

    private static String mnemonic;
    /**
     * Overwritten by every privateAddress call, so these fields describe only the most recent key.
     */
    private static String privatekey;
    private static String publickey;
    private static String address;

    private static ECKey mECKey;

    /**
     * Builds the instance lazily, using double-checked locking on the volatile field.
     */
    public static TronWalltManagement getInstance() {
        if (sInstance == null) {
            synchronized (TronWalltManagement.class) {
                if (sInstance == null) {
                    sInstance = new TronWalltManagement();
                }
            }
        }
        return sInstance;
    }

    //创建账户
    public static WalletEntity CreateTronWallet(String data, String spassword) {
        try {
            // A null key asks privateAddress for a new random key. If it throws CipherException,
            // this returns null.
            return privateAddress(null, data, spassword);
        } catch (CipherException e) {
            e.printStackTrace();
        }
        return null;
    }


    //私钥导入账户
    public static boolean ImportTrxPrivatekeyWallet(Activity activity, int mType, String data, String name, String pwd, boolean backups) {
        try {
            // The private key arrives as hex. The stored key is re-encoded from the ECKey, not
            // copied from the input.
            WalletEntity wallet = privateAddress(ByteArray.fromHexString(data), name, pwd);

            //查询钱包
            List<WalletEntity> walletEntities = WalletManager.selectWallet(Preferences.getToken(), wallet.getWalletddress(), mType);
            if (walletEntities.size() == 0) {
                SecInfoUtil.saveSecInfo(backups, name, "TRON", wallet.getWalletddress(), "", wallet.getPrivatekey(), "", pwd);
                return WalletManager.saveWallet(Preferences.getToken(), mType, 2, "TRON", name, wallet.getWalletddress(), true, "", wallet.getPrivatekey(), wallet.getPublickey(), "", wallet.getBip(), pwd);
            } else {
                showMessage(activity.getString(R.string.wallet_already_exists));
            }
        } catch (Exception e) {
            // Bad hex, an invalid key and storage errors end as a private-key error toast and a
            // false result.
            e.printStackTrace();
            showMessage(activity.getString(R.string.private_key_error));
        }
        return false;
    }

    /**
     * A null byte array means a new random key; otherwise the bytes are the raw private key. The
     * address is the Base58Check form of the key's address bytes, and the path is recorded as
     * m/44'/195'/0'/0/0.
     */
    private static WalletEntity privateAddress(byte[] privateKeyBytes, String data, String pwd) throws CipherException {
        if (privateKeyBytes == null) {
            mECKey = new ECKey(Utils.getRandom());
        } else {
            mECKey = ECKey.fromPrivate(privateKeyBytes);
        }
        privatekey = ByteArray.toHexString(mECKey.getPrivKeyBytes());
        publickey = ByteArray.toHexString(mECKey.getPubKey());
        address = TronWalletManager.encode58Check(mECKey.getAddress());
        return new WalletEntity(data, address, publickey, privatekey, "", "", "m/44'/195'/0'/0/0", pwd);
    }

    /**
     * Shows the text as a toast through ToastUtil.
     */
    public static void showMessage(String msg) {
        ToastUtil.create().showToast(msg);
    }


}
