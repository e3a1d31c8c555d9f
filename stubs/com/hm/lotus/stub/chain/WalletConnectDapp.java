// Stand-in for a dApp on the far side of a WalletConnect v1 session, which can't be had here: it
// makes the wc: code (handshake topic, bridge, key), sends its session request and calls through
// the bridge, encrypted with the code's key (AES-256-CBC, HMAC-SHA256 over data and iv), and
// collects the wallet's answers and calls, decrypted.
package com.hm.lotus.stub.chain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.bouncycastle.util.encoders.Hex;

public class WalletConnectDapp {
    private final String bridge;
    private final String handshakeTopic = UUID.randomUUID().toString();
    private final String peerId = UUID.randomUUID().toString();
    private final byte[] key = new byte[32];
    private final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
    private final WebSocket socket;
    private long nextId = System.currentTimeMillis() * 1000;
    /** The wallet's topic, from its answer to the session request. */
    private volatile String walletId;

    public WalletConnectDapp(String bridge) {
        this.bridge = bridge;
        new SecureRandom().nextBytes(key);
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(bridge).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                    JsonObject rpc = JsonParser.parseString(decrypt(message.get("payload").getAsString())).getAsJsonObject();
                    if (rpc.has("result") && rpc.get("result").isJsonObject() && rpc.getAsJsonObject("result").has("peerId")) {
                        walletId = rpc.getAsJsonObject("result").get("peerId").getAsString();
                    }
                    received.add(rpc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        send("sub", peerId, "");
    }

    /** The wc: code the wallet scans. */
    public String uri() {
        try {
            return "wc:" + handshakeTopic + "@1?bridge=" + URLEncoder.encode(bridge, "UTF-8") + "&key=" + Hex.toHexString(key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks the wallet for a session on the chain (null for none); returns the request id. */
    public long requestSession(String name, String url, Long chainId) {
        JsonObject meta = new JsonObject();
        meta.addProperty("name", name);
        meta.addProperty("url", url);
        meta.addProperty("description", name);
        JsonArray icons = new JsonArray();
        icons.add(url + "/favicon.ico");
        meta.add("icons", icons);
        JsonObject p = new JsonObject();
        p.addProperty("peerId", peerId);
        p.add("peerMeta", meta);
        p.addProperty("chainId", chainId);
        JsonArray params = new JsonArray();
        params.add(p);
        return publish(handshakeTopic, "wc_sessionRequest", params);
    }

    /** Calls a method of the wallet in the approved session; returns the request id. */
    public long call(String method, JsonArray params) {
        if (walletId == null) throw new IllegalStateException("no approved session");
        return publish(walletId, method, params);
    }

    /** The next message from the wallet (an answer or a call), or null after the timeout. */
    public JsonObject next(long timeoutMillis) throws InterruptedException {
        return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public void close() {
        socket.close(1000, null);
    }

    private synchronized long publish(String topic, String method, JsonElement params) {
        long id = ++nextId;
        JsonObject rpc = new JsonObject();
        rpc.addProperty("id", id);
        rpc.addProperty("jsonrpc", "2.0");
        rpc.addProperty("method", method);
        rpc.add("params", params);
        send("pub", topic, encrypt(rpc.toString()));
        return id;
    }

    private void send(String type, String topic, String payload) {
        JsonObject message = new JsonObject();
        message.addProperty("topic", topic);
        message.addProperty("type", type);
        message.addProperty("payload", payload);
        message.addProperty("silent", true);
        socket.send(message.toString());
    }

    private String encrypt(String json) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            JsonObject payload = new JsonObject();
            payload.addProperty("data", Hex.toHexString(data));
            payload.addProperty("hmac", Hex.toHexString(hmac(data, iv)));
            payload.addProperty("iv", Hex.toHexString(iv));
            return payload.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String payloadJson) throws Exception {
        JsonObject payload = JsonParser.parseString(payloadJson).getAsJsonObject();
        byte[] data = Hex.decode(payload.get("data").getAsString());
        byte[] iv = Hex.decode(payload.get("iv").getAsString());
        if (!MessageDigest.isEqual(hmac(data, iv), Hex.decode(payload.get("hmac").getAsString()))) {
            throw new SecurityException("HMAC mismatch");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private byte[] hmac(byte[] data, byte[] iv) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        mac.update(data);
        mac.update(iv);
        return mac.doFinal();
    }
}
