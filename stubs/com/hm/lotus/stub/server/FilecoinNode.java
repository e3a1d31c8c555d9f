// Part of the stand-in for the app's API server (see StubServer): the Filecoin node that the
// server's coin/block/node call reaches. It keeps a balance (attoFIL) and a nonce per address,
// estimates gas for a message, and takes a signed message only when its secp256k1 signature
// recovers to the sender: the signature covers the message's CID digest, Blake2b-256 over the CID
// prefix and the Blake2b-256 of the message's CBOR. A message taken is applied at once.
package com.hm.lotus.stub.server;

import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.Array;
import co.nstant.in.cbor.model.ByteString;
import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.UnsignedInteger;

import com.google.common.io.BaseEncoding;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hm.lotus.stub.server.StubServer.Failure;

import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.hm.lotus.stub.server.StubServer.refuse;

class FilecoinNode {
    /** Lowest base fee of the network, in attoFIL per gas unit: this node's base fee. */
    private static final BigInteger BASE_FEE = BigInteger.valueOf(100);
    private static final BigInteger MIN_PREMIUM = BigInteger.valueOf(100000);
    /** CIDv1, dag-cbor, Blake2b-256 multihash of 32 bytes. */
    private static final byte[] CID_PREFIX = {0x01, 0x71, (byte) 0xa0, (byte) 0xe4, 0x02, 0x20};
    /** Mainnet genesis (seconds) and block time, for the chain height. */
    private static final long GENESIS = 1598306400L;
    private static final BaseEncoding BASE32 = BaseEncoding.base32().lowerCase().omitPadding();

    private final Map<String, BigInteger> balances = new HashMap<>();
    private final Map<String, Long> nonces = new HashMap<>();
    /** Messages taken, by CID, with the height they were applied at. */
    private final Map<String, Long> messages = new HashMap<>();

    Object call(String method, JsonArray params) throws Failure {
        switch (method) {
            case "MpoolGetNonce":
                return nonce(params.get(0).getAsString());
            case "GasEstimateMessageGas":
                JsonElement spec = params.size() > 1 ? params.get(1) : null;
                String maxFee = spec != null && spec.isJsonObject() && spec.getAsJsonObject().has("MaxFee")
                        ? spec.getAsJsonObject().get("MaxFee").getAsString() : "0";
                return estimate(params.get(0).getAsJsonObject(), new BigInteger(maxFee));
            case "MpoolPush":
                return push(params.get(0).getAsJsonObject());
            default:
                throw new Failure("Unknown node method " + method);
        }
    }

    BigInteger balance(String address) {
        return balances.getOrDefault(key(address), BigInteger.ZERO);
    }

    void credit(String address, BigInteger atto) {
        addressBytes(address);
        balances.put(key(address), balance(address).add(atto));
    }

    long nonce(String address) {
        addressBytes(address);
        return nonces.getOrDefault(key(address), 0L);
    }

    /** The height a message was applied at, or null when this node never took it. */
    Long height(String cid) {
        return messages.get(cid);
    }

    /**
     * Fills in the nonce and the gas fields. Gas used is the chain's charge for
     * keeping the message (a base plus 1300 per byte) and for running a plain send; the limit
     * leaves a quarter over that. The fee cap covers twice the base fee plus the premium, lowered
     * when maxFee (non-zero) would be passed.
     */
    private JsonObject estimate(JsonObject message, BigInteger maxFee) throws Failure {
        JsonObject out = message.deepCopy();
        if (!out.has("Nonce")) {
            out.addProperty("Nonce", nonce(out.get("From").getAsString()));
        }
        out.addProperty("GasPremium", MIN_PREMIUM.toString());
        BigInteger feeCap = BASE_FEE.shiftLeft(1).add(MIN_PREMIUM);
        out.addProperty("GasFeeCap", feeCap.toString());
        out.addProperty("GasLimit", 0);
        long size = encode(messageItem(out)).length;
        long used = 38863 + 1300 * (36 + size) + 29233;
        long limit = used + used / 4;
        out.addProperty("GasLimit", limit);
        if (maxFee.signum() > 0 && feeCap.multiply(BigInteger.valueOf(limit)).compareTo(maxFee) > 0) {
            feeCap = maxFee.divide(BigInteger.valueOf(limit));
            out.addProperty("GasFeeCap", feeCap.toString());
            out.addProperty("GasPremium", feeCap.min(MIN_PREMIUM).toString());
        }
        return out;
    }

    /**
     * Takes {"Message": {...}, "Signature": {"Type": 1, "Data": base64 of r, s and recovery id}},
     * applies it and answers the signed message's CID.
     */
    private String push(JsonObject signed) throws Failure {
        JsonObject message = signed.getAsJsonObject("Message");
        JsonObject signature = signed.getAsJsonObject("Signature");
        refuse(signature.get("Type").getAsInt() != 1, "Only secp256k1 signatures are taken");
        Array item = messageItem(message);
        byte[] sig = Base64.getMimeDecoder().decode(signature.get("Data").getAsString());
        refuse(sig.length != 65, "Signature must be 65 bytes");
        byte[] digest = blake2b(32, concat(CID_PREFIX, blake2b(32, encode(item))));
        String from = message.get("From").getAsString();
        String to = message.get("To").getAsString();
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(sig, 0, 32));
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(sig, 32, 64));
        BigInteger publicKey = Sign.recoverFromSignature(sig[64], new ECDSASignature(r, s), digest);
        refuse(publicKey == null || !key(secpAddress(publicKey)).equals(key(from)),
                "Signature does not match the sender " + from);
        long nonce = message.get("Nonce").getAsLong();
        refuse(nonce != nonce(from), "Nonce " + nonce + " is not the sender's next nonce " + nonce(from));
        BigInteger value = new BigInteger(message.get("Value").getAsString());
        BigInteger limit = BigInteger.valueOf(message.get("GasLimit").getAsLong());
        BigInteger feeCap = new BigInteger(message.get("GasFeeCap").getAsString());
        BigInteger premium = new BigInteger(message.get("GasPremium").getAsString());
        refuse(feeCap.compareTo(BASE_FEE) < 0, "GasFeeCap is below the base fee " + BASE_FEE);
        refuse(balance(from).compareTo(value.add(limit.multiply(feeCap))) < 0, "Not enough funds in " + from);
        addressBytes(to);
        BigInteger gas = limit.multiply(feeCap.min(BASE_FEE.add(premium)));
        balances.put(key(from), balance(from).subtract(value).subtract(gas));
        balances.put(key(to), balance(to).add(value));
        nonces.put(key(from), nonce + 1);
        Array signedItem = (Array) new CborBuilder().addArray().add(item)
                .add(new ByteString(concat(new byte[]{1}, sig))).end().build().get(0);
        String cid = "b" + BASE32.encode(concat(CID_PREFIX, blake2b(32, encode(signedItem))));
        messages.put(cid, (System.currentTimeMillis() / 1000 - GENESIS) / 30);
        return cid;
    }

    /**
     * The message as the CBOR array the chain keeps: version 0, to, from, nonce, value, gas limit,
     * fee cap, premium, method, params. Amounts are big integers: a 0 sign byte, then the value's
     * bytes, as the app's wallet writes them.
     */
    private static Array messageItem(JsonObject message) {
        JsonElement params = message.get("Params");
        List<DataItem> items = new CborBuilder().addArray()
                .add(new UnsignedInteger(0))
                .add(new ByteString(addressBytes(message.get("To").getAsString())))
                .add(new ByteString(addressBytes(message.get("From").getAsString())))
                .add(new UnsignedInteger(message.get("Nonce").getAsLong()))
                .add(new ByteString(bigInt(message.get("Value").getAsString())))
                .add(new UnsignedInteger(message.get("GasLimit").getAsLong()))
                .add(new ByteString(bigInt(message.get("GasFeeCap").getAsString())))
                .add(new ByteString(bigInt(message.get("GasPremium").getAsString())))
                .add(new UnsignedInteger(message.has("Method") ? message.get("Method").getAsLong() : 0))
                .add(new ByteString(Base64.getDecoder().decode(params == null || params.isJsonNull() ? "" : params.getAsString())))
                .end().build();
        return (Array) items.get(0);
    }

    private static byte[] bigInt(String decimal) {
        byte[] magnitude = new BigInteger(decimal).toByteArray();
        return magnitude[0] == 0 ? magnitude : concat(new byte[]{0}, magnitude);
    }

    private static byte[] encode(DataItem item) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            new CborEncoder(out).encode(item);
        } catch (CborException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The f1 address of an uncompressed secp256k1 public key (64 bytes without the 0x04 tag). */
    private static String secpAddress(BigInteger publicKey) {
        byte[] payload = blake2b(20, concat(new byte[]{4}, Numeric.toBytesPadded(publicKey, 64)));
        byte[] checksum = blake2b(4, concat(new byte[]{1}, payload));
        return "f1" + BASE32.encode(concat(payload, checksum));
    }

    /**
     * An address in its byte form: the protocol byte, then the actor id as a varint (protocol 0)
     * or the payload, whose 4-byte checksum is checked. Throws IllegalArgumentException otherwise.
     */
    static byte[] addressBytes(String address) {
        if (address.length() < 3 || "ft".indexOf(address.charAt(0)) < 0 || "0123".indexOf(address.charAt(1)) < 0) {
            throw new IllegalArgumentException("invalid address " + address);
        }
        byte protocol = (byte) (address.charAt(1) - '0');
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(protocol);
        if (protocol == 0) {
            for (long id = Long.parseLong(address.substring(2)); ; id >>>= 7) {
                if (id < 0x80) {
                    out.write((int) id);
                    break;
                }
                out.write((int) (id & 0x7f | 0x80));
            }
            return out.toByteArray();
        }
        byte[] decoded = BASE32.decode(address.substring(2).toLowerCase());
        byte[] payload = Arrays.copyOf(decoded, Math.max(0, decoded.length - 4));
        byte[] bytes = concat(new byte[]{protocol}, payload);
        byte[] checksum = Arrays.copyOfRange(decoded, payload.length, decoded.length);
        if (decoded.length < 5 || !Arrays.equals(blake2b(4, bytes), checksum)) {
            throw new IllegalArgumentException("bad checksum in address " + address);
        }
        return bytes;
    }

    private static String key(String address) {
        return "f" + address.substring(1).toLowerCase();
    }

    private static byte[] blake2b(int length, byte[] data) {
        Blake2bDigest digest = new Blake2bDigest(length * 8);
        digest.update(data, 0, data.length);
        byte[] out = new byte[length];
        digest.doFinal(out, 0);
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
