// Stand-in for AlphaWallet's token EthereumTypedMessage
// (com.alphawallet.token.entity.EthereumTypedMessage), which no registry here serves: typed data
// that a dApp asks the wallet to sign. An EIP-712 object is hashed by web3j's
// StructuredDataEncoder; the old array of {type, name, value} is hashed as
// keccak256(keccak256(each "type name", packed) ++ keccak256(each value packed by its type)).
// Data that can't be read gives SIGN_ERROR and no prehash.
package com.alphawallet.token.entity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.crypto.Hash;
import org.web3j.crypto.StructuredDataEncoder;
import org.web3j.utils.Numeric;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

public class EthereumTypedMessage implements Signable {

    private final String messageData;
    private final long callbackId;
    private byte[] prehash;
    private SignMessageType messageType;

    public EthereumTypedMessage(String messageData, long callbackId) {
        this.messageData = messageData;
        this.callbackId = callbackId;
        try {
            if (messageData.trim().startsWith("[")) {
                prehash = legacyHash(new JSONArray(messageData));
                messageType = SignMessageType.SIGN_TYPED_DATA;
            } else {
                prehash = new StructuredDataEncoder(messageData).hashStructuredData();
                messageType = SignMessageType.SIGN_TYPED_DATA_V4;
            }
        } catch (Exception e) {
            prehash = null;
            messageType = SignMessageType.SIGN_ERROR;
        }
    }

    @Override
    public String getMessage() {
        return messageData;
    }

    @Override
    public long getCallbackId() {
        return callbackId;
    }

    @Override
    public byte[] getPrehash() {
        return prehash;
    }

    @Override
    public SignMessageType getMessageType() {
        return messageType;
    }

    private static byte[] legacyHash(JSONArray items) throws Exception {
        ByteArrayOutputStream schema = new ByteArrayOutputStream();
        ByteArrayOutputStream values = new ByteArrayOutputStream();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String type = item.getString("type");
            schema.write((type + " " + item.getString("name")).getBytes(StandardCharsets.UTF_8));
            values.write(pack(type, item.get("value")));
        }
        byte[] both = new byte[64];
        System.arraycopy(Hash.sha3(schema.toByteArray()), 0, both, 0, 32);
        System.arraycopy(Hash.sha3(values.toByteArray()), 0, both, 32, 32);
        return Hash.sha3(both);
    }

    /** A value packed as Solidity's abi.encodePacked packs its type. */
    private static byte[] pack(String type, Object value) {
        String text = String.valueOf(value);
        if (type.equals("string")) return text.getBytes(StandardCharsets.UTF_8);
        if (type.equals("bytes")) return Numeric.hexStringToByteArray(text);
        if (type.equals("bool")) return new byte[]{(byte) (Boolean.parseBoolean(text) ? 1 : 0)};
        if (type.equals("address")) return fixed(number(text), 20);
        if (type.startsWith("bytes")) {
            byte[] raw = Numeric.hexStringToByteArray(text);
            byte[] out = new byte[Integer.parseInt(type.substring(5))];
            System.arraycopy(raw, 0, out, 0, Math.min(raw.length, out.length));
            return out;
        }
        if (type.startsWith("uint")) return fixed(number(text), bits(type.substring(4)) / 8);
        if (type.startsWith("int")) return fixed(number(text), bits(type.substring(3)) / 8);
        throw new IllegalArgumentException("unsupported type " + type);
    }

    private static int bits(String size) {
        return size.isEmpty() ? 256 : Integer.parseInt(size);
    }

    private static BigInteger number(String text) {
        return Numeric.containsHexPrefix(text) ? new BigInteger(Numeric.cleanHexPrefix(text), 16) : new BigInteger(text);
    }

    /** Two's complement, big-endian, in exactly length bytes. */
    private static byte[] fixed(BigInteger value, int length) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[length];
        byte fill = (byte) (value.signum() < 0 ? 0xff : 0);
        for (int i = 0; i < length; i++) {
            int from = raw.length - length + i;
            out[i] = from >= 0 ? raw[from] : fill;
        }
        return out;
    }
}
