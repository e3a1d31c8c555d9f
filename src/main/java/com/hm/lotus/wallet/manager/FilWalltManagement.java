/*
 * Builds Filecoin secp256k1 wallets from a fresh or imported BIP39 mnemonic or from a hex private
 * key, and signs plain value-transfer messages. Creating a wallet and importing a mnemonic both go
 * through getWallet, which derives m/44'/461'/0'/0/0 and turns the uncompressed public key into an
 * f1 address through getAddress. Both import methods then check that address against stored
 * wallets before saving anything. Signing runs createUnsignedMessageAPI and then
 * transaction_sign_raw, which puts the private key in the static priKey field, encodes the message
 * as CBOR through try_from, hashes it in getCidHash and signs the hash in sign. The static list
 * and priKey fields are shared by every caller, so each flow depends on its own earlier write
 * still being in place when the later step reads it.
 */
package com.hm.lotus.wallet.manager;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import cn.hutool.core.codec.Base32;

import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.model.ByteString;
import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.UnsignedInteger;

import com.google.common.collect.ImmutableList;
import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.SecInfoUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.filcoin.FilAddress;
import com.hm.lotus.wallet.filcoin.NumericUtil;
import com.hm.lotus.wallet.filcoin.UnsignedMessage;
import com.hm.lotus.wallet.filcoin.UnsignedMessageAPI;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicHierarchy;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.wallet.DeterministicSeed;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import ove.crypto.digest.Blake2b;

public class FilWalltManagement {
    private static final String TAG = "FilWalltManagement";
    /**
     * Holds the single instance, which carries no state because every other member is static.
     */
    private volatile static FilWalltManagement sInstance;

    /**
     * Hardened coin type 461, used as the second level of the derivation path.
     */
    public static final ChildNumber FIL_HARDENED = new ChildNumber(461, true);

    /**
     * Mnemonic words of the current create or import. getWallet derives the seed from this field,
     * not from its own list parameter.
     */
    private static List<String> list;
    /**
     * Hex private key written by transaction_sign_secp56k1_raw and read by sign. It keeps the last
     * key used until the next signing call replaces it.
     */
    private static String priKey = "";

    /**
     * Bytes placed in front of the first 32-byte digest in getCidHash before the second hash.
     * Changing them changes every signature.
     */
    public static byte[] CID_PREFIX = new byte[]{0x01, 0x71, (byte) 0xa0, (byte) 0xe4, 0x02, 0x20};

    /**
     * Builds the instance lazily, using double-checked locking on the volatile field.
     */
    public static FilWalltManagement getInstance() {
        if (sInstance == null) {
            synchronized (FilWalltManagement.class) {
                if (sInstance == null) {
                    sInstance = new FilWalltManagement();
                }
            }
        }
        return sInstance;
    }

    //创建账户
    public static WalletEntity CreateFilWallet(String data, String spassword) {
        SecureRandom rand = new SecureRandom();
        // 128 bits of entropy give a 12-word mnemonic. Only the words are kept: getWallet
        // re-derives the keys from them and passes no passphrase.
        DeterministicSeed deterministicSeed = new DeterministicSeed(rand, 128, "password");
        // This must be assigned before getWallet runs, because getWallet reads this field to build
        // the seed.
        list = deterministicSeed.getMnemonicCode();
        //12位助记词
        return getWallet(data, spassword, list);
    }

    public static boolean ImportFilMnemonicWallet(Activity activity, int mType, String mmm, String name, String pwd, boolean backups) {

        // Collapses every run of whitespace into one space, so "a  b\n c" splits into three words.
        mmm = mmm.trim().replaceAll("\\s+", " ");
        String[] split = mmm.split(" ");
        // 12 to 24 words in steps of three are the BIP39 lengths. MnemonicUtils also checks the
        // words and the checksum.
        if (!(split.length == 12 || split.length == 15 || split.length == 18 || split.length == 21 || split.length == 24)
                || !MnemonicUtils.validateMnemonic(mmm)) {
            showMessage(activity.getString(R.string.invalid_mnemonic));
        } else {
            try {
                // The shared list is set first because getWallet derives the seed from it.
                list = Arrays.asList(split);
                WalletEntity wallet = getWallet(name, pwd, list);
                //查询钱包
                List<WalletEntity> walletEntities = WalletManager.selectWallet(Preferences.getToken(), wallet.getWalletddress(), mType);
                // An empty result for this token, address and type means the wallet is new.
                // Otherwise the import stops with a toast and returns false.
                if (walletEntities.size() == 0) {
                    // The backup info is written before the database row and uses the normalized
                    // mnemonic.
                    SecInfoUtil.saveSecInfo(backups, name, "Filecoin", wallet.getWalletddress(), "", wallet.getPrivatekey(), mmm, pwd);
                    return WalletManager.saveWallet(Preferences.getToken(), mType, 2, "Filecoin", name, wallet.getWalletddress(), true, "", wallet.getPrivatekey(), wallet.getPublickey(), mmm, "m/44'/461'/0'/0/0", pwd);
                } else {
                    showMessage(activity.getString(R.string.wallet_already_exists));
                }
            } catch (Exception e) {
                // Any failure during derivation or storage is reported as an invalid mnemonic.
                showMessage(activity.getString(R.string.invalid_mnemonic));
            }

        }
        return false;
    }


    /**
     * Reads the key as hex, with or without a 0x prefix as Numeric.toBigInt accepts, and derives
     * the uncompressed public key and the f1 address. The input string is stored unchanged as the
     * private key.
     */
    public static boolean ImportFilPrivatekeyWallet(Activity activity, int mType, String data, String name, String pwd, boolean backups) {
        try {
            //私钥
            ECKey ecKey = ECKey.fromPrivate(Numeric.toBigInt(data).toByteArray(), false);
            //公钥
            String pubKey = ecKey.getPublicKeyAsHex();
            // Uses the same uncompressed key form as getWallet, so a key imported here gives the
            // same address as the same key derived from a mnemonic.
            String address = getAddress(pubKey);

            //查询钱包
            List<WalletEntity> walletEntities = WalletManager.selectWallet(Preferences.getToken(), address, mType);
            if (walletEntities.size() == 0) {
                SecInfoUtil.saveSecInfo(backups, name, "Filecoin", address, "", data, "", pwd);
                return WalletManager.saveWallet(Preferences.getToken(), mType, 2, "Filecoin", name, address, true, "", data, pubKey, "", "m/44'/461'/0'/0/0", pwd);
            } else {
                showMessage(activity.getString(R.string.wallet_already_exists));
            }
        } catch (Exception e) {
            // Bad hex, an out-of-range key and storage errors all end here as a private-key error.
            e.printStackTrace();
            showMessage(activity.getString(R.string.private_key_error));
        }
        return false;
    }

    /**
     * Derives m/44'/461'/0' through the hierarchy, creating missing nodes, and then the
     * non-hardened children 0 and 0. That gives m/44'/461'/0'/0/0, the path recorded in the
     * entity. The seed comes from the static list and the list parameter only fills the stored
     * mnemonic text, so callers set the field to the same words first.
     */
    public static WalletEntity getWallet(String data, String spassword, List<String> list) {
        byte[] seed = MnemonicUtils.generateSeed(StringUtil.listToString(FilWalltManagement.list, " "), null);
        DeterministicKey ecKey = HDKeyDerivation.createMasterPrivateKey(seed);
        DeterministicKey ecKey1 = new DeterministicHierarchy(ecKey).get(
                ImmutableList.of(new ChildNumber(44, true),
                        FIL_HARDENED,
                        ChildNumber.ZERO_HARDENED),
                true,//相对路径
                true);//不存在时创建

        DeterministicKey afterSubPrivate = HDKeyDerivation.deriveChildKey(ecKey1, 0);
        //非压缩公钥
        ECKey afterEndPrivate = ECKey.fromPrivate(HDKeyDerivation.deriveChildKey(afterSubPrivate, 0).getPrivKey(), false);

        String publicKeyAsHex = afterEndPrivate.getPublicKeyAsHex();
        String privateKeyAsHex = afterEndPrivate.getPrivateKeyAsHex();
        //钱包地址
        String walletAddress = getAddress(publicKeyAsHex);
        return new WalletEntity(data, walletAddress, publicKeyAsHex, privateKeyAsHex, "", StringUtil.listToString(list, " "), "m/44'/461'/0'/0/0", spassword);
    }

    /**
     * Hashes the public key bytes with 20-byte BLAKE2b to get the payload. It then takes a 4-byte
     * BLAKE2b checksum over the protocol byte 0x01 followed by that payload. Payload and checksum,
     * 24 bytes in all, are Base32-encoded in lower case and prefixed with "f1".
     */
    public static String getAddress(String pubKey) {
        byte[] publicByte = Numeric.hexStringToByteArray(pubKey);
        //blake2b 20
        Blake2b.Param ps = new Blake2b.Param();
        ps.setDigestLength(20);
        Blake2b.Digest mdTest = Blake2b.Digest.newInstance(ps);
        byte[] publicChecksum = mdTest.digest(publicByte);
        //协议类型  + 校验和
        String str = "0x" + "01" + Numeric.toHexStringNoPrefix(publicChecksum);
        //blake2b 4
        ps = new Blake2b.Param();
        ps.setDigestLength(4);
        mdTest = Blake2b.Digest.newInstance(ps);
        // The hex string is parsed back into bytes, so the checksum input is 21 bytes: 0x01
        // followed by the 20-byte payload.
        byte[] checksum = mdTest.digest(Numeric.hexStringToByteArray(str));
        // The checksum is appended after the payload. The protocol byte is not part of these
        // bytes; it appears as the "1" in the text.
        byte[] result = new byte[publicChecksum.length + checksum.length];
        System.arraycopy(publicChecksum, 0, result, 0, publicChecksum.length);
        System.arraycopy(checksum, 0, result, publicChecksum.length, checksum.length);
        //填充标签号 f为主网，t为测试网
        return "f" + "1" + Base32.encode(result).toLowerCase();
    }

    /**
     * 创建未签名交易
     *
     * @param from       钱包地址
     * @param to         转账到地址
     * @param value      转账数量
     * @param nonce      交易nonce
     * @param gasFeeCap  gas费上限
     * @param gasPremium gas小费
     * @param gasLimit   此交易最多可以消费多少gas
     * @return 未签名交易
     */
    public static UnsignedMessageAPI createUnsignedMessageAPI(String from, String to, String value, long nonce, String gasFeeCap, String gasPremium, long gasLimit) {
        UnsignedMessageAPI api = new UnsignedMessageAPI();
        api.setFrom(from);
        api.setTo(to);
        api.setNonce(nonce);
        BigDecimal bigDecimal = new BigDecimal(value);
        // Converts whole FIL into attoFIL, so "1.5" becomes 1500000000000000000. Digits below
        // 10^-18 are cut off by toBigInteger. 10^18 is exact as a double, so the factor adds no
        // rounding.
        BigDecimal pow = bigDecimal.multiply(new BigDecimal(Math.pow(10, 18)));
        api.setValue(pow.toBigInteger().toString());
        api.setGasFeeCap(gasFeeCap);
        api.setGasPremium(gasPremium);
        api.setGasLimit(gasLimit);
        // Method 0 with empty params makes this a plain value transfer.
        api.setMethod(0);
        api.setParams("");
        return api;
    }


    public static String transaction_sign_raw(UnsignedMessageAPI api, String privateKeyHex) throws Exception {
        // Only delegates. The message is signed with secp256k1 through the methods below.
        return FilWalltManagement.transaction_sign_secp56k1_raw(api, privateKeyHex);
    }

    public static String transaction_sign_secp56k1_raw(UnsignedMessageAPI message, String privateKeyHex) throws Exception {
        // The key goes into the static field because sign reads it from there, not from a
        // parameter. It has to be set before transaction_serialize runs.
        priKey = privateKeyHex;
        // 3. CBOR-serialize
        return transaction_serialize(message);
    }

    /**
     * Returns the Base64 signature, not the serialized message: the CBOR bytes are only hashed and
     * then signed.
     */
    public static String transaction_serialize(UnsignedMessageAPI message) throws Exception {
        // 2. serialize_cbor
        UnsignedMessage messageParse = try_from(message);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CborEncoder cborEncoder = new CborEncoder(out);
        CborBuilder builderCbor = new CborBuilder();
        // The order of this ten-element array is what gets hashed, so reordering or adding items
        // changes the digest and the signature. Params is always written as an empty byte string
        // here.
        builderCbor.addArray().add(messageParse.getVersion())
                .add(messageParse.getTo())
                .add(messageParse.getFrom())
                .add(messageParse.getSequence())
                .add(messageParse.getValue())
                .add(messageParse.getGas_limit())
                .add(messageParse.getGasFeeCap())
                .add(messageParse.getGasPremium())
                .add(messageParse.getMethod_num())
                .add(new ByteString(new byte[]{}))
                .end();

        // 1. to_cid
        List<DataItem> build = builderCbor.build();
        cborEncoder.encode(build);

        byte[] uncryptionData = out.toByteArray();
        byte[] cidHash = getCidHash(uncryptionData);

        String signStr = sign(cidHash);
        // Base64.DEFAULT breaks lines at 76 characters and ends with a newline. A 65-byte
        // signature encodes to 88 characters, so removing the newlines leaves one unbroken string.
        String replace = signStr.replace("\n", "");
        return replace;
    }

    /**
     * Turns the string fields into CBOR items. Both addresses are parsed by FilAddress and their
     * payload bytes are used. Value, fee cap and premium become big-endian byte strings that
     * always start with a zero byte.
     */
    public static UnsignedMessage try_from(UnsignedMessageAPI message) {
        FilAddress fromFilAddr = FilAddress.from_str(message.getFrom());
        FilAddress to_fil_addr = FilAddress.from_str(message.getTo());

        UnsignedMessage unsignedMessage = new UnsignedMessage();
        unsignedMessage.setVersion(new UnsignedInteger(0));
        unsignedMessage.setTo(new ByteString(to_fil_addr.getPayload().getSecp256k1().getBytes()));
        unsignedMessage.setFrom(new ByteString(fromFilAddr.getPayload().getSecp256k1().getBytes()));
        unsignedMessage.setSequence(new UnsignedInteger(message.getNonce()));

        //币的数量
        if (new BigInteger(message.getValue()).toByteArray()[0] != ((byte) 0)) {
            byte[] value = new byte[new BigInteger(message.getValue()).toByteArray().length + 1];
            System.arraycopy(new BigInteger(message.getValue()).toByteArray(), 0, value, 1, new BigInteger(message.getValue()).toByteArray().length);
            value[0] = (byte) 0;
            unsignedMessage.setValue(new ByteString(value));
        } else {
            unsignedMessage.setValue(new ByteString(new BigInteger(message.getValue()).toByteArray()));
        }

        //gas限制
        unsignedMessage.setGas_limit(new UnsignedInteger(message.getGasLimit()));

        //gas费用
        if (new BigInteger(message.getGasFeeCap()).toByteArray()[0] != ((byte) 0)) {
            byte[] gasFeeCap = new byte[new BigInteger(message.getGasFeeCap()).toByteArray().length + 1];
            System.arraycopy(new BigInteger(message.getGasFeeCap()).toByteArray(), 0, gasFeeCap, 1, new BigInteger(message.getGasFeeCap()).toByteArray().length);
            gasFeeCap[0] = (byte) 0;
            unsignedMessage.setGasFeeCap(new ByteString(gasFeeCap));
        } else {
            unsignedMessage.setGasFeeCap(new ByteString(new BigInteger(message.getGasFeeCap()).toByteArray()));
        }

        //gas费用
        if (new BigInteger(message.getGasPremium()).toByteArray()[0] != ((byte) 0)) {
            byte[] gasPremium = new byte[new BigInteger(message.getGasPremium()).toByteArray().length + 1];
            System.arraycopy(new BigInteger(message.getGasPremium()).toByteArray(), 0, gasPremium, 1, new BigInteger(message.getGasPremium()).toByteArray().length);
            gasPremium[0] = (byte) 0;
            unsignedMessage.setGasPremium(new ByteString(gasPremium));
        } else {
            unsignedMessage.setGasPremium(new ByteString(new BigInteger(message.getGasPremium()).toByteArray()));
        }

        // Method and params are fixed to a plain transfer, whatever the API object holds.
        unsignedMessage.setMethod_num(new UnsignedInteger(0));
        unsignedMessage.setParams(new ByteString(new byte[]{}));
        return unsignedMessage;
    }

    /**
     * Hashes the CBOR bytes with 32-byte BLAKE2b, puts CID_PREFIX in front to get 38 bytes, and
     * hashes again down to 32 bytes. That second digest is what sign signs.
     */
    public static byte[] getCidHash(byte[] uncryptionData) {
        Blake2b.Param ps = new Blake2b.Param();
        ps.setDigestLength(32);
        Blake2b.Digest mdTest = Blake2b.Digest.newInstance(ps);
        byte[] uncryptionDataHash = mdTest.digest(uncryptionData);
        byte[] data = new byte[CID_PREFIX.length + uncryptionDataHash.length];
        System.arraycopy(CID_PREFIX, 0, data, 0, CID_PREFIX.length);
        System.arraycopy(uncryptionDataHash, 0, data, CID_PREFIX.length, uncryptionDataHash.length);
        mdTest = Blake2b.Digest.newInstance(ps);
        byte[] bytes = mdTest.digest(data);
        Log.d(TAG, NumericUtil.bytesToHex(bytes));
        return bytes;
    }

    /**
     * Signs the 32 bytes as given, because the false flag tells web3j not to hash them again. The
     * key comes from priKey, so transaction_sign_secp56k1_raw must have set it.
     */
    public static String sign(byte[] bytes) {
        Sign.SignatureData signatureData = Sign.signMessage(bytes, ECKeyPair.create(Numeric.toBigInt(priKey)), false);
        byte[] signatureBytes = getSignature(signatureData);
        Log.d(TAG, NumericUtil.bytesToHex(signatureBytes));
        String encodedSignature = Base64.encodeToString(signatureBytes, Base64.DEFAULT);
        Log.d(TAG, "签名字符串：" + encodedSignature);
        return encodedSignature;
    }

    /**
     * Places r at bytes 0 to 31, s at 32 to 63 and the recovery id at byte 64, giving 65 bytes in
     * all. web3j supplies r and s as 32-byte arrays.
     */
    private static byte[] getSignature(Sign.SignatureData signatureData) {
        byte[] bytes = new byte[65];
        byte[] r = signatureData.getR();
        System.arraycopy(r, 0, bytes, 0, r.length);
        byte[] s = signatureData.getS();
        System.arraycopy(s, 0, bytes, r.length, s.length);
        // v 为 27/28，转换为恢复 id 0/1
        bytes[64] = (byte) ((signatureData.getV()[0] & 0xff)
                - 27);
        return bytes;
    }


    /**
     * Shows the text as a toast through ToastUtil.
     */
    public static void showMessage(String msg) {
        ToastUtil.create().showToast(msg);
    }
}
