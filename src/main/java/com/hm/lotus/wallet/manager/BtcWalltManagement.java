/*
 * Creates and imports Bitcoin wallets and builds signed transfers. Creation and mnemonic import
 * both put a DeterministicSeed into the static field seed and then call getWallet, which reads
 * that field to derive the first address, so the seed must be set before getWallet runs. An import
 * rejects an address already stored for the current account token and chain id; otherwise it
 * writes through SecInfoUtil and then WalletManager, and it reports any failure as a toast. For a
 * transfer, getFee estimates a fee for a UTXO list from the network fee rate, and sign spends
 * those UTXOs into a hex-encoded raw transaction.
 */
package com.hm.lotus.wallet.manager;

import android.app.Activity;

import com.google.gson.Gson;
import com.hm.lotus.R;
import com.hm.lotus.app.api.Api;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.entity.BtcFeeEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.SecInfoUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.Utils;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.util.BIP44Util;
import com.hm.lotus.wallet.util.MetaUtil;
import com.hm.lotus.wallet.util.WalletUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.DumpedPrivateKey;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.UTXO;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.wallet.DeterministicKeyChain;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bouncycastle.util.encoders.Hex;

public class BtcWalltManagement {
    /**
     * Builds one shared instance on first use; the volatile field lets the double-checked lock
     * publish it fully. Every other member is static, so the instance carries no state of its own.
     */
    public static BtcWalltManagement getInstance() {
        if (sInstance == null) {
            synchronized (BtcWalltManagement.class) {
                if (sInstance == null) {
                    sInstance = new BtcWalltManagement();
                }
            }
        }

        return sInstance;
    }
    private static volatile BtcWalltManagement sInstance;
    /**
     * Set by CreateBtcWallet and ImportBtcMnemonicWallet and read by getWallet; it holds only the
     * most recent seed.
     */
    private static DeterministicSeed seed;
    private static List<String> list;
    /**
     * Reassigned from the chain id at the start of each import, derivation and signing call.
     */
    private static NetworkParameters networkParameters;
    /**
     * 128 bits of entropy from Utils.getRandom give a 12-word BIP39 mnemonic with an empty
     * passphrase. The wallet is only built, not stored, and any exception yields null, so callers
     * must check for it.
     */
    public static WalletEntity CreateBtcWallet(int blockId, String name, String password) {
        WalletEntity walletEntity = null;
        try {
            seed = new DeterministicSeed(Utils.getRandom(), 128, "");
            list = seed.getMnemonicCode();
            walletEntity = getWallet(blockId, name, password, list);
        } catch (Exception e) {
            // creation failed, null is returned
        }
        return walletEntity;
    }

    /**
     * 导入btc助记词
     * @param chainId
     * @param mnemonic
     * @param name
     * @return
     */
    public static boolean ImportBtcMnemonicWallet(Activity activity, int chainId, String mnemonic, String name, String password, boolean is) {
        WalletEntity walletEntity = null;
        // Any run of whitespace between the words counts as one space.
        String newmnemonic = mnemonic.trim().replaceAll("\\s+", " ");
        String[] m = newmnemonic.split(" ");
        // Only the BIP39 word counts pass; any other count is rejected before any library call.
        if (!(m.length == 12 || m.length == 15 || m.length == 18 || m.length == 21 || m.length == 24)) {
            showMessage(activity.getString(R.string.invalid_mnemonic));
            return false;
        }
        try {
            list = Arrays.asList(m);
            // Throws if a word is outside the word list or the checksum fails, and the catch
            // reports that as an invalid mnemonic.
            MnemonicCode.INSTANCE.check(list);
            // The seed has no passphrase and a creation time of 0. It must be assigned here
            // because getWallet reads the static field, not its list argument.
            seed = new DeterministicSeed(list, null, "", 0L);
            walletEntity = getWallet(chainId, name, password, list);
            if (WalletManager.selectWallet(Preferences.getToken(), walletEntity.getWalletddress(), chainId).size() == 0) {
                // The raw input mnemonic is saved here, not the normalised list, and an exception
                // from either save also ends in the invalid-mnemonic toast.
                SecInfoUtil.saveSecInfo(is, name, WalletUtil.getBlock(chainId, false), walletEntity.getWalletddress(), "", walletEntity.getPrivatekey(), mnemonic, password);
                return WalletManager.saveWallet(Preferences.getToken(), chainId, 2, WalletUtil.getBlock(chainId, false), name, walletEntity.getWalletddress(), true, "", walletEntity.getPrivatekey(), walletEntity.getPublickey(), mnemonic, WalletUtil.getKeyPath(chainId), password);
            } else {
                showMessage(activity.getString(R.string.wallet_already_exists));
                return false;
            }
        } catch (Exception e) {
            showMessage(activity.getString(R.string.invalid_mnemonic));
            return false;
        }
    }

    public static boolean ImportBtcPrivatekeyWallet(Activity activity, int chainId, String privatekey, String name, String password, boolean is) {
        try {
            ECKey key = null;
            networkParameters = MetaUtil.getNetWork(WalletUtil.getBlock(chainId, false));
            // A 51- or 52-character string is read as WIF, either uncompressed or compressed. Any
            // other length is decoded as a raw Base58 number.
            if (privatekey.length() == 51 || privatekey.length() == 52) {
                DumpedPrivateKey dumpedPrivateKey = DumpedPrivateKey.fromBase58(networkParameters, privatekey);
                key = dumpedPrivateKey.getKey();
            } else {
                key = ECKey.fromPrivate(Base58.decodeToBigInteger(privatekey));
            }
            // The legacy base58 address is used both as the duplicate-check key and as the stored
            // address.
            LegacyAddress legacyAddress = LegacyAddress.fromKey(networkParameters, key);
            if (WalletManager.selectWallet(Preferences.getToken(), legacyAddress.toBase58(), chainId).size() == 0) {
                SecInfoUtil.saveSecInfo(is, name, WalletUtil.getBlock(chainId, false), legacyAddress.toBase58(), "", privatekey, "", password);
                // The key text is stored exactly as entered, with an empty mnemonic.
                return WalletManager.saveWallet(Preferences.getToken(), chainId, 2, WalletUtil.getBlock(chainId, false), name, legacyAddress.toBase58(), true, "", privatekey, key.getPublicKeyAsHex(), "", WalletUtil.getKeyPath(chainId), password);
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
     * 创建钱包
     */
    public static WalletEntity getWallet(int chainId, String name, String password, List<String> list) {
        // Uses the static seed set by the caller; the list parameter only becomes the mnemonic
        // text in the entity.
        DeterministicKeyChain keyChain = DeterministicKeyChain.builder().seed(seed).build();
        networkParameters = MetaUtil.getNetWork(WalletUtil.getBlock(chainId, false));
        // Appending /0/0 to the chain's key path selects the first receiving key under that
        // account.
        DeterministicKey deterministicKey = keyChain.getKeyByPath(BIP44Util.generatePath(WalletUtil.getKeyPath(chainId) + "/0/0"), true);
        // Rebuilding the key from its private bytes alone gives the ECKey whose WIF and hex public
        // key go into the entity.
        ECKey wif = ECKey.fromPrivate(deterministicKey.getPrivKey());
        LegacyAddress address = LegacyAddress.fromKey(networkParameters, wif);
        String walletAddress = address.toBase58();
        String s = wif.getPrivateKeyAsWiF(networkParameters);
        String s1 = wif.getPublicKeyAsHex();
        String seedMnemonic = StringUtil.listToString(list, " ");
        return new WalletEntity(name, walletAddress, s1, s, "", seedMnemonic, WalletUtil.getKeyPath(chainId), password);
    }


    /**
     * Spends from the single key in privateKey, which must be WIF because fromBase58 throws
     * otherwise. The activity is used only for error texts.
     */
    public static String sign(Activity activity, int chainId, String senderAddress, String toAddress, String privateKey, long amount, long fee, List<UTXO> utxoList) throws Exception {
        networkParameters = MetaUtil.getNetWork(WalletUtil.getBlock(chainId, false));
        Transaction transaction = new Transaction(networkParameters);
        Long currentAmount = 0L;
        Long changeAmount = 0L;
        List<UTXO> ins = new ArrayList<>();
        if (utxoList == null || utxoList.size() == 0) {
            throw new Exception(activity.getString(R.string.unconsumed_list_is_empty));
        }
        //选取足够支付金额和手续费的UTXO
        for (UTXO utxo : utxoList) {
            // Greedy selection in list order stops once the picked total covers amount plus fee.
            // For amount 10000, fee 3740 and UTXOs 8000, 6000, 5000, only the first two (14000)
            // are picked.
            if (currentAmount >= amount + fee) {
                break;
            }
            //UTXO转Input
            ins.add(utxo);
            currentAmount += utxo.getValue().value;
        }
        Coin coinAmount = Coin.valueOf(amount);
        Address toBitcoinAddress = Address.fromString(networkParameters, toAddress);
        transaction.addOutput(coinAmount, toBitcoinAddress);
        //找零
        changeAmount = currentAmount - (amount + fee);
        if (changeAmount < 0) {
            throw new Exception(activity.getString(R.string.insufficient_utxo_balance));
        } else if (changeAmount > 0) {
            Address changeAddress = Address.fromString(networkParameters, senderAddress);
            transaction.addOutput(Coin.valueOf(changeAmount), changeAddress);
        }
        //构造私钥
        DumpedPrivateKey dumpedPrivateKey = DumpedPrivateKey.fromBase58(networkParameters, privateKey);
        ECKey ecKey = dumpedPrivateKey.getKey();
        // Inputs are signed only after every output is added, because SigHash.ALL commits each
        // signature to all outputs; an output added afterwards would invalidate them.
        for (UTXO utxo : ins) {
            TransactionOutPoint outPoint = new TransactionOutPoint(networkParameters, utxo.getIndex(), utxo.getHash());
            transaction.addSignedInput(outPoint, utxo.getScript(), ecKey, Transaction.SigHash.ALL, true);
        }
        byte[] serializedTX = transaction.bitcoinSerialize();
        return Hex.toHexString(serializedTX);
    }


    /**
     * 通过utxo列表算手续费
     *
     * @param amount
     * @param utxos
     * @return
     */
    public static long getFee(long amount, List<UTXO> utxos) {
        // Scans the UTXOs in the same order that sign selects them. Returns -1 when no prefix of
        // the list covers amount plus a fitting fee.
        Long feeRate = getFeeRate();
        Long utxoNumber = 0L;
        Long totalAmount = 0L;
        for (UTXO utxo : utxos) {
            utxoNumber++;
            totalAmount += utxo.getValue().value;
            if (totalAmount > amount) {
                // The fee is 148 per UTXO plus 34 plus 10, multiplied by feeRate / 3 with integer
                // division. Take feeRate 30, amount 10000 and UTXOs 8000 and 6000: at a total of
                // 14000 the one-output fee is (296+44)*10 = 3400.
                Long fee = (utxoNumber * 148 + 34 + 10) * (feeRate / 3);// 一个输出，无找零
                if (totalAmount == amount + fee) return fee;
                else if (totalAmount > amount + fee) {
                    // 68 is two times 34 for the extra change output. In the example 14000 exceeds
                    // 13400, so (296+78)*10 = 3740 is tried; it fits, so 3740 is returned. If it
                    // does not fit, the next UTXO is added and both fees are recomputed.
                    fee = (utxoNumber * 148 + 68 + 10) * (feeRate / 3);// 两个输出，含找零
                    if (totalAmount >= amount + fee) return fee;
                }

            }
        }
        return -1;
    }


    //获取最快确认的矿工费率
    public static Long getFeeRate() {
        // This is a blocking network call and must run off the Android main thread. A failure or
        // an unsuccessful response yields 0, which getFee turns into a zero fee that the send
        // screen refuses.
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            String url = Api.API_SERVER_BTC_FEE;
            Request request = new Request.Builder().url(url).build();
            Call call = okHttpClient.newCall(request);
            Response response = call.execute();
            if (response.isSuccessful()) {
                String xuid = response.body().string();
                Gson gson = new Gson();
                BtcFeeEntity balanceEntity = gson.fromJson(xuid, BtcFeeEntity.class);
                // The fastest-fee field of the JSON reply becomes the rate that getFee divides by
                // 3.
                return Long.valueOf(balanceEntity.getFastestFee());
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
        return 0L;
    }

    public static void showMessage(String msg) {
        ToastUtil.create().showToast(msg);
    }
}
