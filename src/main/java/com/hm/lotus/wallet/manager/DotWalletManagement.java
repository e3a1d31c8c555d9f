/*
 * Creates and imports wallets with SS58 addresses through the fearless_utils library. Creation and
 * both imports go through generateKeyPair. It turns a mnemonic or a hex private key into the
 * static seed, derives an SR25519 or ED25519 key pair, and encodes an SS58 address. An import
 * rejects an address already stored for the account token and libainumber; otherwise it saves
 * through SecInfoUtil and WalletManager, and it reports any exception as a toast.
 */
package com.hm.lotus.wallet.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.SecInfoUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.util.WalletUtil;

import java.util.List;

import jp.co.soramitsu.fearless_utils.bip39.Bip39;
import jp.co.soramitsu.fearless_utils.bip39.MnemonicLength;
import jp.co.soramitsu.fearless_utils.encrypt.EncryptionType;
import jp.co.soramitsu.fearless_utils.encrypt.KeypairFactory;
import jp.co.soramitsu.fearless_utils.encrypt.model.Keypair;
import jp.co.soramitsu.fearless_utils.ss58.SS58Encoder;

import org.bouncycastle.util.encoders.Hex;

public class DotWalletManagement {

    public static DotWalletManagement getInstance() {
        if (sInstance == null) {
            synchronized (DotWalletManagement.class) {
                if (sInstance == null) {
                    sInstance = new DotWalletManagement();
                }
            }
        }

        return sInstance;
    }

    private static volatile DotWalletManagement sInstance;
    private static byte[] seed;
    private static List<String> list;
    private static Bip39 bip39;

    /**
     * Generates a fresh 12-word mnemonic and derives its keys, with the key type chosen by
     * blockId. Nothing is stored and exceptions are not caught here.
     */
    public static WalletEntity CreateDotWallet(int blockId, String name, String password) {
        bip39 = new Bip39();
        String mmemonic = bip39.generateMnemonic(MnemonicLength.TWELVE);
        return generateKeyPair(blockId,name,password,mmemonic, "");

    }

    //导入ksm助记词
    public static boolean ImportDotMnemonicWallet(Activity activity, int libainumber, int blockid, String mnemonic, String name, String password, boolean isSec) {
        WalletEntity walletEntity = null;
        // Any run of whitespace between the words counts as one space.
        String newmnemonic = mnemonic.trim().replaceAll("\\s+", " ");
        String[] m = newmnemonic.split(" ");
        if (!(m.length == 12 || m.length == 15 || m.length == 18 || m.length == 21 || m.length == 24)) {
            showMessage(activity.getString(R.string.invalid_mnemonic));
            return false;
        }
        try {
            // The normalised text that passed the word count derives the keys and is stored.
            // Lookup and storage use libainumber, while blockid only picks the key type.
            walletEntity = generateKeyPair(blockid,name,password,newmnemonic, "");
            if (WalletManager.selectWallet(Preferences.getToken(), walletEntity.getWalletddress(), libainumber).size() == 0) {
                SecInfoUtil.saveSecInfo(isSec, name, WalletUtil.getBlock(libainumber, false), walletEntity.getWalletddress(), "", walletEntity.getPrivatekey(), newmnemonic, password);
                return WalletManager.saveWallet(Preferences.getToken(), libainumber, 2, WalletUtil.getBlock(libainumber, false), name, walletEntity.getWalletddress(), true, "", walletEntity.getPrivatekey(), walletEntity.getPublickey(), newmnemonic, WalletUtil.getKeyPath(libainumber), password);
            } else {
                showMessage(activity.getString(R.string.wallet_already_exists));
                return false;
            }

        } catch (Exception e) {
            showMessage(activity.getString(R.string.invalid_mnemonic));
            return false;
        }
    }



    public static boolean ImportDotPrivatekeyWallet(Activity activity, int libainumber, int blockid, String privateKey, String name, String password, boolean isSec) {
        try {
            // An empty mnemonic makes generateKeyPair decode privateKey as hex. Text that fails to
            // decode throws and ends in the private-key toast.
            WalletEntity walletEntity = generateKeyPair(blockid,name,password,"", privateKey);
            if (WalletManager.selectWallet(Preferences.getToken(), walletEntity.getWalletddress(), libainumber).size() == 0) {
                SecInfoUtil.saveSecInfo(isSec, name, WalletUtil.getBlock(libainumber, false), walletEntity.getWalletddress(), "", privateKey, "", password);
                // Stores the key as entered and a fixed key path, while the mnemonic import asks
                // WalletUtil for the path.
                return WalletManager.saveWallet(Preferences.getToken(), libainumber,2, WalletUtil.getBlock(libainumber, false), name, walletEntity.getWalletddress(), true, "", privateKey, walletEntity.getPublickey(), "", "m/44'/354'/0'", password);
            } else {
                showMessage(activity.getString(R.string.wallet_already_exists));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(activity.getString(R.string.private_key_error));
            return false;
        }
    }


    /**
     * 由助记词或私钥生成密钥对，blockid为1时使用SR25519，否则ED25519
     */
    public static WalletEntity generateKeyPair(int blockid, String ticlt, String psd, String nmemonic, String pk) {

        // TextUtils.isEmpty treats null and an empty string alike, so either one selects the
        // private-key branch.
        if (!TextUtils.isEmpty(nmemonic)) {
            // The Bip39 helper is created on first use and then shared through the static field.
            if (bip39 == null) {
                bip39 = new Bip39();
            }
            byte[] ether20Entropy = bip39.generateEntropy(nmemonic);
            // The entropy is recovered from the words and stretched into the seed with an empty
            // passphrase.
            seed = bip39.generateSeed(ether20Entropy, "");
        } else {
            seed = Hex.decode(StringUtil.formPrivateKey(pk));
        }

        KeypairFactory keyPairFactory = new KeypairFactory();
        Keypair dotKeyPait = keyPairFactory.generate(blockid==1?EncryptionType.SR25519:EncryptionType.ED25519, seed, "");
        // The entity's private key is this seed in hex: the BIP39 seed for a mnemonic, or the
        // decoded key bytes otherwise.
        String seedHexString = com.google.commons.codec.binary.Hex.encodeHexString(seed);
        // The address type byte stays 0 whatever blockid is; only the key type follows blockid.
        String dotAddress = SS58Encoder.INSTANCE.encode(dotKeyPait.getPublicKey(), (byte) 0);
        // The key path string is only recorded; the derivation above does not use it.
        return new WalletEntity(ticlt, dotAddress, com.google.commons.codec.binary.Hex.encodeHexString(dotKeyPait.getPublicKey()), seedHexString, "", nmemonic, "m/44'/354'/0'", psd);
    }

    public static void showMessage(String msg) {
        ToastUtil.create().showToast(msg);
    }

}
