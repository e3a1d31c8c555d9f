// Stand-in for the NFC hardware key card that com.renrera.nfc.demo.NfcProtocolImp talks to (a
// device, not rebuilt). It answers over the link that Fusens.fustxNfc drives through NfcA
// transceive ("TC"/"TE" packets in, "QL"/"QC"/"QE" polls out) and speaks NfcProtocolImp's frames:
// AA, length (2), checksum, type (01 request / 03 reply), sub-command, payload. The card holds a
// 16-byte hardware id, an AES-256 key for encrypt/decrypt, and, once bound to a user id, a P-256
// key pair whose 65-byte public key it hands out on bind. The spare-card steps move the spare
// card's AES key to the main card, sealed to the main card's public key (ECDH, SHA-256, AES-GCM),
// so both cards then decrypt the same data. tag() gives the android.nfc.Tag that the app receives
// in NfcAdapter.EXTRA_TAG; the framework's own NfcA reaches this card through INfcTag.
package com.hm.lotus.stub.device;

import android.nfc.ErrorCodes;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NfcKeyCard implements INfcTag {

    private static final byte START_TAG = (byte) 0xAA;
    private static final byte TYPE_REQUEST = 0x01;
    private static final byte TYPE_RESPONSE = 0x03;

    private static final byte ACK = 0x00;
    private static final byte ERROR = 0x02;
    /** Error status bytes, as NfcProtocolImp.checkError reads them. */
    private static final byte STATUS_UNKNOWN = 0x01;
    private static final byte STATUS_USER_MISMATCH = 0x03;
    private static final byte STATUS_BIND_REFUSED = 0x04;
    private static final byte STATUS_BAD_PUBLIC_KEY = 0x05;
    private static final byte STATUS_BAD_AES_KEY = 0x06;

    /** Plain-text blocks are at most this long and each comes back as this many cipher bytes. */
    private static final int BLOCK = 128;
    private static final int PACKET = 100;
    private static final int POINT_SIZE = 65;
    private static final String VERSION = "1.0";

    private final SecureRandom random = new SecureRandom();
    private final byte[] uid = new byte[7];
    private final byte[] hardwareId = new byte[16];
    private final long cookie = random.nextLong();
    private byte[] aesKey = new byte[32];
    private KeyPair keys;
    private byte[] pendingUser;
    private byte[] boundUser;

    // Link layer state: the request being received, the reply being read out.
    private final ByteArrayOutputStream request = new ByteArrayOutputStream();
    private byte[] reply;
    private int replySent;

    public NfcKeyCard() {
        random.nextBytes(uid);
        random.nextBytes(hardwareId);
        random.nextBytes(aesKey);
    }

    /** The tag a test hands the app in NfcAdapter.EXTRA_TAG, as if this card had been tapped. */
    public Tag tag() {
        Bundle nfcA = new Bundle();
        nfcA.putShort(NfcA.EXTRA_SAK, (short) 0x20);
        nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[]{0x04, 0x00});
        Tag tag = new Tag(uid, new int[]{TagTechnology.NFC_A}, new Bundle[]{nfcA}, 1, cookie, this);
        // Robolectric's ShadowBasicTagTechnology takes NfcA.connect() and close() without telling
        // the tag, while the framework's transceive checks the tag: so the tag comes connected.
        tag.setConnectedTechnology(TagTechnology.NFC_A);
        return tag;
    }

    // ---- link layer: Fusens.fustxNfc ----

    @Override
    public synchronized TransceiveResult transceive(int handle, byte[] data, boolean raw) {
        byte[] answer = link(data);
        return answer == null
                ? new TransceiveResult(TransceiveResult.RESULT_FAILURE, null)
                : new TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer);
    }

    private byte[] link(byte[] d) {
        if (d.length < 2) {
            return null;
        }
        if (d[0] == 'T' && d[1] == 'C' && d.length > 3) {
            request.write(d, 3, d.length - 3);
            return new byte[]{'T', 'C'};
        }
        if (d[0] == 'T' && d[1] == 'E' && d.length >= 3) {
            request.write(d, 3, Math.min(d[2] & 0xFF, d.length - 3));
            reply = answer(request.toByteArray());
            replySent = 0;
            request.reset();
            return new byte[]{'T', 'E'};
        }
        if (d[0] == 'Q' && d[1] == 'L') {
            return reply == null ? new byte[]{'Q', 'N'}
                    : new byte[]{'Q', 'L', (byte) (reply.length >> 8), (byte) reply.length};
        }
        if (d[0] == 'Q' && d[1] == 'C' && reply != null && replySent + PACKET <= reply.length) {
            byte[] packet = new byte[3 + PACKET];
            packet[0] = 'Q';
            packet[1] = 'C';
            packet[2] = PACKET;
            System.arraycopy(reply, replySent, packet, 3, PACKET);
            replySent += PACKET;
            return packet;
        }
        if (d[0] == 'Q' && d[1] == 'E' && d.length >= 3 && reply != null) {
            int n = Math.min(d[2] & 0xFF, reply.length - replySent);
            byte[] packet = new byte[3 + n];
            packet[0] = 'Q';
            packet[1] = 'E';
            packet[2] = (byte) n;
            System.arraycopy(reply, replySent, packet, 3, n);
            reply = null;
            return packet;
        }
        return null;
    }

    // ---- protocol: NfcProtocolImp ----

    private byte[] answer(byte[] f) {
        if (f.length < 6 || f[0] != START_TAG || f[4] != TYPE_REQUEST) {
            return error(STATUS_UNKNOWN);
        }
        int length = ((f[1] & 0xFF) << 8) | (f[2] & 0xFF);
        if (length < 3 || f.length < length + 3) {
            return error(STATUS_UNKNOWN);
        }
        byte[] data = Arrays.copyOfRange(f, 6, length + 3);
        if (checksum(f[4], f[5], data) != f[3]) {
            return error(STATUS_UNKNOWN);
        }
        try {
            switch (f[5]) {
                case 0x00: // hello: "HELLO" while unbound, else the hardware id
                    return frame(0x08, boundUser == null ? "HELLO".getBytes(StandardCharsets.US_ASCII) : hardwareId);
                case 0x04: // unique id
                    return frame(ACK, hardwareId);
                case 0x01:
                    return bind(data);
                case 0x03:
                    return confirmBind(data);
                case 0x02:
                    return unbind(data);
                case 0x07:
                    return encrypt(data);
                case 0x09:
                    return decrypt(data);
                case 0x0B:
                    return spareStep2(data);
                case 0x0D:
                    return spareStep3(data);
                case (byte) 0xFF: // the app reads the whole reply as text
                    return VERSION.getBytes(StandardCharsets.US_ASCII);
                default:
                    return error(STATUS_UNKNOWN);
            }
        } catch (Exception e) {
            return error(STATUS_UNKNOWN);
        }
    }

    /** Binding waits for the confirm; a card bound to another user refuses. */
    private byte[] bind(byte[] userId) throws Exception {
        if (boundUser != null && !Arrays.equals(boundUser, userId)) {
            return error(STATUS_BIND_REFUSED);
        }
        if (keys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"), random);
            keys = generator.generateKeyPair();
        }
        pendingUser = userId;
        return frame(0x01, concat(hardwareId, encode(keys.getPublic())));
    }

    private byte[] confirmBind(byte[] userId) {
        if (pendingUser == null || !Arrays.equals(pendingUser, userId)) {
            return error(STATUS_USER_MISMATCH);
        }
        boundUser = pendingUser;
        pendingUser = null;
        return frame(ACK, null);
    }

    /** Unbinding returns the card to its unbound state with fresh keys. */
    private byte[] unbind(byte[] userId) {
        if (boundUser == null || !Arrays.equals(boundUser, userId)) {
            return error(STATUS_USER_MISMATCH);
        }
        boundUser = null;
        pendingUser = null;
        keys = null;
        random.nextBytes(aesKey);
        return frame(ACK, null);
    }

    /**
     * A block shorter than 127 bytes is ended with 0D 0A and zero-filled to 128 bytes, the padding
     * that NfcProtocolImp.mapDecryptResult strips; a 128-byte block fills it whole.
     */
    private byte[] encrypt(byte[] data) throws Exception {
        byte[] plain = afterUser(data);
        if (plain == null) {
            return error(STATUS_USER_MISMATCH);
        }
        if (plain.length > BLOCK) {
            return error(STATUS_UNKNOWN);
        }
        byte[] block = Arrays.copyOf(plain, BLOCK);
        if (plain.length <= BLOCK - 2) {
            block[plain.length] = 0x0D;
            block[plain.length + 1] = 0x0A;
        }
        return frame(0x05, aes(Cipher.ENCRYPT_MODE, block));
    }

    private byte[] decrypt(byte[] data) throws Exception {
        byte[] cipherText = afterUser(data);
        if (cipherText == null) {
            return error(STATUS_USER_MISMATCH);
        }
        if (cipherText.length == 0 || cipherText.length % 16 != 0) {
            return error(STATUS_UNKNOWN);
        }
        return frame(0x06, aes(Cipher.DECRYPT_MODE, cipherText));
    }

    /** On the spare card: seals its AES key to the main card's public key. */
    private byte[] spareStep2(byte[] data) throws Exception {
        byte[] mainKey = afterUser(data);
        if (mainKey == null) {
            return error(STATUS_USER_MISMATCH);
        }
        PublicKey mainPublic;
        try {
            mainPublic = decode(mainKey);
        } catch (Exception e) {
            return error(STATUS_BAD_PUBLIC_KEY);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"), random);
        KeyPair ephemeral = generator.generateKeyPair();
        byte[] sealed = seal(Cipher.ENCRYPT_MODE, ephemeral.getPrivate(), mainPublic, aesKey);
        return frame(0x07, concat(encode(ephemeral.getPublic()), sealed));
    }

    /** On the main card: opens the spare card's AES key and takes it in place of its own. */
    private byte[] spareStep3(byte[] data) {
        byte[] sealed = afterUser(data);
        if (sealed == null) {
            return error(STATUS_USER_MISMATCH);
        }
        try {
            PublicKey ephemeral = decode(Arrays.copyOf(sealed, POINT_SIZE));
            byte[] key = seal(Cipher.DECRYPT_MODE, keys.getPrivate(), ephemeral,
                    Arrays.copyOfRange(sealed, POINT_SIZE, sealed.length));
            if (key.length != 32) {
                return error(STATUS_BAD_AES_KEY);
            }
            aesKey = key;
        } catch (Exception e) {
            return error(STATUS_BAD_AES_KEY);
        }
        return frame(0x03, new byte[]{0x00});
    }

    /** The payload after the bound user's id, or null when the card is not bound to that user. */
    private byte[] afterUser(byte[] data) {
        if (boundUser == null || data.length < boundUser.length
                || !Arrays.equals(boundUser, Arrays.copyOf(data, boundUser.length))) {
            return null;
        }
        return Arrays.copyOfRange(data, boundUser.length, data.length);
    }

    private byte[] aes(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(input);
    }

    /** ECDH between the two keys, SHA-256 of the secret as a one-time AES-GCM key. */
    private static byte[] seal(int mode, PrivateKey own, PublicKey other, byte[] input) throws Exception {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(own);
        agreement.doPhase(other, true);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, new byte[12]));
        return cipher.doFinal(input);
    }

    /** 04 | X | Y, the uncompressed point. */
    private static byte[] encode(PublicKey key) {
        ECPoint w = ((ECPublicKey) key).getW();
        byte[] out = new byte[POINT_SIZE];
        out[0] = 0x04;
        copyCoordinate(w.getAffineX(), out, 1);
        copyCoordinate(w.getAffineY(), out, 33);
        return out;
    }

    private static void copyCoordinate(BigInteger value, byte[] out, int offset) {
        byte[] raw = value.toByteArray();
        int n = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - n, out, offset + 32 - n, n);
    }

    private static PublicKey decode(byte[] point) throws Exception {
        if (point.length != POINT_SIZE || point[0] != 0x04) {
            throw new IllegalArgumentException("not an uncompressed P-256 point");
        }
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOfRange(point, 1, 33)),
                new BigInteger(1, Arrays.copyOfRange(point, 33, 65)));
        return KeyFactory.getInstance("EC").generatePublic(
                new ECPublicKeySpec(w, parameters.getParameterSpec(ECParameterSpec.class)));
    }

    private static byte[] error(byte status) {
        return frame(ERROR, new byte[]{status});
    }

    private static byte[] frame(int subCmd, byte[] data) {
        int n = data == null ? 0 : data.length;
        byte[] f = new byte[6 + n];
        f[0] = START_TAG;
        f[1] = (byte) ((n + 3) >> 8);
        f[2] = (byte) (n + 3);
        f[3] = checksum(TYPE_RESPONSE, (byte) subCmd, data);
        f[4] = TYPE_RESPONSE;
        f[5] = (byte) subCmd;
        if (data != null) {
            System.arraycopy(data, 0, f, 6, n);
        }
        return f;
    }

    /** Type, sub-command and payload summed, low 8 bits. */
    private static byte checksum(byte type, byte subCmd, byte[] data) {
        int sum = type + subCmd;
        if (data != null) {
            for (byte b : data) {
                sum += b;
            }
        }
        return (byte) sum;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    // ---- the rest of the tag service that the framework's NfcA calls ----

    @Override
    public synchronized int connect(int handle, int technology) {
        request.reset();
        reply = null;
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int reconnect(int handle) {
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int[] getTechList(int handle) {
        return new int[]{TagTechnology.NFC_A};
    }

    @Override
    public boolean isNdef(int handle) {
        return false;
    }

    @Override
    public boolean isPresent(int handle) {
        return true;
    }

    @Override
    public NdefMessage ndefRead(int handle) {
        return null;
    }

    @Override
    public int ndefWrite(int handle, NdefMessage msg) {
        return ErrorCodes.ERROR_NOT_SUPPORTED;
    }

    @Override
    public int ndefMakeReadOnly(int handle) {
        return ErrorCodes.ERROR_NOT_SUPPORTED;
    }

    @Override
    public boolean ndefIsWritable(int handle) {
        return false;
    }

    @Override
    public int formatNdef(int handle, byte[] key) {
        return ErrorCodes.ERROR_NOT_SUPPORTED;
    }

    @Override
    public Tag rediscover(int handle) {
        return tag();
    }

    @Override
    public int setTimeout(int technology, int timeout) {
        return ErrorCodes.SUCCESS;
    }

    @Override
    public int getTimeout(int technology) {
        return 0;
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public boolean canMakeReadOnly(int ndefType) {
        return false;
    }

    @Override
    public int getMaxTransceiveLength(int technology) {
        return 253;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return cookie == this.cookie;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
