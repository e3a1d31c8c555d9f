// Stand-in for a dApp on the far side of a WalletConnect v1 session, which can't be had here: it
// makes the wc: code (handshake topic, bridge, key), sends its session request through the
// bridge, encrypted with the code's key (AES-256-CBC, HMAC-SHA256 over data and iv, by the
// wallet session stand-in's codec), and collects the wallet's answers and calls, decrypted.
package com.hm.lotus.stub.chain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mykey.id.walletconnect.Session;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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

    public WalletConnectDapp(String bridge) {
        this.bridge = bridge;
        new SecureRandom().nextBytes(key);
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(bridge).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                    JsonObject rpc = JsonParser.parseString(Session.decrypt(key, message.get("payload").getAsString())).getAsJsonObject();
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
        send("pub", topic, Session.encrypt(key, rpc.toString()));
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
}
