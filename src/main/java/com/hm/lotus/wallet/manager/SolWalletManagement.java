/*
 * Creates Solana wallets from a new 12-word mnemonic, imports them from a mnemonic or a Base58
 * secret key, and builds signed SOL and SPL token transfers. The mnemonic flows set the static
 * list before calling getWallet, which derives the Account from that field. Both imports skip
 * addresses already stored for the same token and type. A transfer builds one instruction, and
 * sendTransaction then sets the block hash, signs, and returns the serialized transaction as
 * Base64 without sending it.
 */
package com.hm.lotus.wallet.manager;

import android.app.Activity;
import android.os.Build;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.SecInfoUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.Utils;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.solana.Account;
import com.hm.lotus.wallet.solana.PublicKey;
import com.hm.lotus.wallet.solana.Transaction;
import com.hm.lotus.wallet.solana.programs.SystemProgram;
import com.hm.lotus.wallet.solana.programs.TokenProgram;
import com.hm.lotus.wallet.util.WalletUtil;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.bitcoinj.core.Base58;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.wallet.DeterministicSeed;

public class SolWalletManagement {
    private volatile static SolWalletManagement sInstance;
    /**
     * Words of the current create or import. getWallet reads this field.
     */
    private static List<String> list;
    private static DeterministicSeed seed;
    /**
     * The last derived or imported Account. Each create or import overwrites it.
     */
    private static Account account;

    /**
     * Builds the instance lazily, using double-checked locking on the volatile field.
     */
    public static SolWalletManagement getInstance() {
        if (sInstance == null) {
            synchronized (SolWalletManagement.class) {
                if (sInstance == null) {
                    sInstance = new SolWalletManagement();
                }
            }
        }
        return sInstance;
    }

    //创建账户
    public static WalletEntity CreateSolWallet(String data,String spassword) {
        try {
            SecureRandom random = Utils.getRandom();
            // 128 bits of entropy give 12 words. Any failure returns null, so callers have to
            // handle a null entity.
            seed = new DeterministicSeed(random, 128, "");
            list = seed.getMnemonicCode();
            //12位助记词

            return getWallet(data,spassword,list);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean ImportSolMnemonicWallet(Activity activity, int mType, String mmm, String data, String pwd, boolean backups) {
        mmm = mmm.trim().replaceAll("\\s+", " ");
        String[] split = mmm.split(" ");

        // Only the word count is checked here. The word list and checksum are checked by
        // MnemonicCode.check, which throws into the catch below.
        if (!(split.length == 12 || split.length == 15 || split.length == 18 || split.length == 21 || split.length == 24)) {
            showMessage(activity.getString(R.string.invalid_mnemonic));
        } else {
            try {
                // This must be set before getWallet runs, because getWallet reads the static
                // field.
                list = Arrays.asList(split);
                MnemonicCode.INSTANCE.check(list);
                seed = new DeterministicSeed(list, null, "", 0L);
                WalletEntity wallet = getWallet(data,pwd,list);
                //查询钱包
                List<WalletEntity> walletEntities = WalletManager.selectWallet(Preferences.getToken(), wallet.getWalletddress(), mType);
                // The wallet is saved only when no row exists for this token, address and type.
                if (walletEntities.size() == 0) {
                    SecInfoUtil.saveSecInfo(backups, data, WalletUtil.getBlock(mType, false), wallet.getWalletddress(), "", wallet.getPrivatekey(), mmm, pwd);
                    return WalletManager.saveWallet(Preferences.getToken(), mType, 2, WalletUtil.getBlock(mType, false), data, wallet.getWalletddress(), true, "", wallet.getPrivatekey(), wallet.getPublickey(), mmm, "m/44'/501'/0'/0'", pwd);
                } else {
                    showMessage(activity.getString(R.string.wallet_already_exists));
                }
            } catch (Exception e) {
                showMessage(activity.getString(R.string.invalid_mnemonic));
            }

        }
        return false;
    }


    public static boolean ImportSolPrivatekeyWallet(Activity activity, int mType, String data, String name, String pwd, boolean backups) {
        try {
            // The input is Base58 text of the secret key bytes. A decode error, or an Account that
            // rejects the bytes, ends in the private-key toast.
            byte[] decode = Base58.decode(data);
            //私钥
            account = new Account(decode);
            String address = account.getPublicKey().toString();
            //查询钱包
            List<WalletEntity> walletEntities = WalletManager.selectWallet(Preferences.getToken(), address, mType);
            if (walletEntities.size() == 0) {
                SecInfoUtil.saveSecInfo(backups, name, WalletUtil.getBlock(mType, false), address, "", data, "", pwd);
                // The public key string is used as both address and public key, and the original
                // Base58 input is stored as the private key.
                return WalletManager.saveWallet(Preferences.getToken(), mType, 2, WalletUtil.getBlock(mType, false), name, account.getPublicKey().toString(), true, "", data, account.getPublicKey().toString(), "", "m/44'/501'/0'/0'", pwd);
            } else {
                showMessage(activity.getString(R.string.wallet_already_exists));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(activity.getString(R.string.private_key_error));
        }
        return false;
    }

    /**
     * The account comes from the static list, so the field must already hold the words; the
     * parameter only fills the stored mnemonic text. The public key text serves as both address
     * and public key. The secret key is stored in Base58, the same form the private-key import
     * decodes.
     */
    public static WalletEntity getWallet(String data,String spassword, List<String> list) {
        account = Account.fromBip44MnemonicWithChange(SolWalletManagement.list, "");
        return new WalletEntity(data, account.getPublicKey().toString(), account.getPublicKey().toString(), Base58.encode(account.getSecretKey()), "", StringUtil.listToString(list, " "), "m/44'/501'/0'/0'", spassword);
    }

    /**
     * lamports comes in units of 10^-8 SOL (StringUtil.setValue) and is multiplied by 10 into
     * lamports, so 0.25 SOL (25,000,000) becomes 250,000,000. bloclHash becomes the
     * transaction's recent block hash, while recentBlockhash is passed as the fourth transfer
     * argument.
     */
    public static String sign(String fromAccountKey, String toAccountKey, String keyPair, long lamports, String bloclHash, String recentBlockhash) {
        //sol转账
        PublicKey fromPublicKey = new PublicKey(fromAccountKey);

        PublicKey toPublickKey = new PublicKey(toAccountKey);
        PublicKey PUBLIC_KEY = new PublicKey(recentBlockhash);
        Account signal = new Account(Base58.decode(keyPair));
        Transaction transaction = new Transaction();
        transaction.addInstruction(
                SystemProgram.transfer(fromPublicKey, toPublickKey, lamports * 10L, PUBLIC_KEY)
        );
        return sendTransaction(transaction, signal, bloclHash);
    }

    public static String SignSplToken(String fromAccountKey, String toAccountKey, String keyPair, String decimals, String lamports, String bloclHash, String recentBlockhash) {
        //SPL toke转账
        long lampor = new BigDecimal(lamports).movePointRight(Integer.parseInt(decimals)).longValue();
        PublicKey fromPublicKey = new PublicKey(fromAccountKey);
        PublicKey toPublicKey = new PublicKey(toAccountKey);
        PublicKey PUBLIC_KEY = new PublicKey(recentBlockhash);
        Account signal = new Account(Base58.decode(keyPair));
        Transaction transaction = new Transaction();
        transaction.addInstruction(
                TokenProgram.transfer(
                        fromPublicKey,
                        toPublicKey,
                        lampor,
                        fromPublicKey,
                        PUBLIC_KEY
                )
        );
        return sendTransaction(transaction, signal, bloclHash);
    }

    /**
     * Wraps the single signer in a list for the overload below.
     */
    public static String sendTransaction(Transaction transaction, Account signal, String recentBlockhash) {
        return SolWalletManagement.sendTransaction(transaction, Arrays.asList(signal), recentBlockhash);
    }

    /**
     * The block hash is set before signing because the signature covers the message that contains
     * it. Below API 26, where java.util.Base64 is unavailable, this returns null. Nothing is sent
     * to the network.
     */
    public static String sendTransaction(Transaction transaction, List<Account> signers, String recentBlockhash) {
        transaction.setRecentBlockHash(recentBlockhash);
        transaction.sign(signers);
        byte[] serializedTransaction = transaction.serialize();
        if (Build.VERSION.SDK_INT >= 26) {
            return Base64.getEncoder().encodeToString(serializedTransaction);
        }
        return null;
    }

    /**
     * Shows the text as a toast through ToastUtil.
     */
    public static void showMessage(String msg) {
        ToastUtil.create().showToast(msg);
    }
}
