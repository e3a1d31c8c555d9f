package com.hm.lotus.wallet.filcoin;

import cn.hutool.core.codec.Base32;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * A Filecoin address parsed from its text form, e.g. f1... or t1...: a network letter, a protocol
 * digit, then Base32 of the payload and its 4-byte checksum (protocol 0 writes the actor id in
 * decimal instead).
 */
public class FilAddress {
    private Payload payload;

    public static FilAddress from_str(String address) {
        FilAddress filAddress = new FilAddress();
        int protocol = address.charAt(1) - '0';
        byte[] payloadBytes;
        if (protocol == 0) {
            payloadBytes = uvarint(Long.parseLong(address.substring(2)));
        } else {
            byte[] decoded = Base32.decode(address.substring(2).toUpperCase());
            payloadBytes = Arrays.copyOfRange(decoded, 0, decoded.length - 4);
        }
        byte[] bytes = new byte[payloadBytes.length + 1];
        bytes[0] = (byte) protocol;
        System.arraycopy(payloadBytes, 0, bytes, 1, payloadBytes.length);
        filAddress.payload = new Payload(new Secp256k1(bytes));
        return filAddress;
    }

    private static byte[] uvarint(long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
        return out.toByteArray();
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private Secp256k1 secp256k1;

        public Payload(Secp256k1 secp256k1) {
            this.secp256k1 = secp256k1;
        }

        public Secp256k1 getSecp256k1() {
            return secp256k1;
        }
    }

    /**
     * The address in its byte form as messages carry it: the protocol byte followed by the payload
     * (for f1, the 20-byte Blake2b-160 hash of the public key), 21 bytes for f1.
     */
    public static class Secp256k1 {
        private byte[] bytes;

        public Secp256k1(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
