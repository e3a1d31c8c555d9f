// Stand-in for the WalletConnect v1 session (com.mykey.id.walletconnect.Session), which no
// registry here serves: the wallet's side of a session with a dApp, over a websocket (OkHttp) to
// the bridge that the wc: URI names. Every payload is JSON-RPC, encrypted with the URI's key:
// AES-256-CBC with a random IV, and HMAC-SHA256 over ciphertext and IV.
package com.mykey.id.walletconnect;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class Session {

    /** What a wc: URI holds: wc:{handshakeTopic}@1?bridge={bridge}&key={hex key}. */
    public static class Config {
        public final String handshakeTopic;
        public final String bridge;
        public final String key;

        public Config(String handshakeTopic, String bridge, String key) {
            this.handshakeTopic = handshakeTopic;
            this.bridge = bridge;
            this.key = key;
        }

        /** The parts of a version 1 wc: URI, or null when it is not one. */
        public static Config fromWCUri(String uri) {
            if (uri == null || !uri.startsWith("wc:")) return null;
            int at = uri.indexOf('@');
            int query = uri.indexOf('?');
            if (at < 4 || query < at) return null;
            if (!uri.substring(at + 1, query).equals("1")) return null;
            Uri parsed = Uri.parse("wc://x" + uri.substring(query));
            String bridge = parsed.getQueryParameter("bridge");
            String key = parsed.getQueryParameter("key");
            if (bridge == null || bridge.isEmpty() || key == null || !key.matches("[0-9a-fA-F]{64}")) return null;
            return new Config(uri.substring(3, at), bridge, key);
        }
    }

    /** A party's description: its site, name, description and icons. */
    public static class PeerMeta {
        private final String url;
        private final String name;
        private final String description;
        private final List<String> icons;

        public PeerMeta(String url, String name, String description, List<String> icons) {
            this.url = url;
            this.name = name;
            this.description = description;
            this.icons = icons;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getIcons() {
            return icons;
        }
    }

    /** The other party's description. */
    public static class PeerData {
        private final PeerMeta meta;

        public PeerData(PeerMeta meta) {
            this.meta = meta;
        }

        public PeerMeta getMeta() {
            return meta;
        }
    }

    /** A call from the dApp, or the dApp's answer to one of ours. */
    public static abstract class MethodCall {
        public final long id;

        MethodCall(long id) {
            this.id = id;
        }

        /** wc_sessionRequest: the dApp asks for a session. */
        public static class SessionRequest extends MethodCall {
            private final PeerData peer;
            /** The chain the dApp asked for, or null. */
            public final Long chainId;

            public SessionRequest(long id, PeerData peer, Long chainId) {
                super(id);
                this.peer = peer;
                this.chainId = chainId;
            }

            public PeerData getPeer() {
                return peer;
            }
        }

        /** wc_sessionUpdate: the dApp changed or ended the session. */
        public static class SessionUpdate extends MethodCall {
            public SessionUpdate(long id) {
                super(id);
            }
        }

        /** eth_sendTransaction */
        public static class SendTransaction extends MethodCall {
            public SendTransaction(long id) {
                super(id);
            }
        }

        /** eth_sign, personal_sign or eth_signTypedData. */
        public static class SignMessage extends MethodCall {
            public SignMessage(long id) {
                super(id);
            }
        }

        /** Any other method. */
        public static class Custom extends MethodCall {
            public Custom(long id) {
                super(id);
            }
        }

        /** The dApp's answer to one of ours. */
        public static class Response extends MethodCall {
            public Response(long id) {
                super(id);
            }
        }
    }

    /** Hears the calls and what happens to the connection. */
    public interface Callback {
        void onMethodCall(MethodCall call);

        /** Connected, closed, or failed with a message. */
        void onStatus(String status);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Config config;
    private final PeerMeta clientMeta;
    private final String clientId;
    private final OkHttpClient client;
    private final Callback callback;
    private final byte[] key;
    private WebSocket socket;
    private String peerId;
    private Long handshakeId;

    public Session(Config config, PeerMeta clientMeta, String clientId, OkHttpClient client, Callback callback) {
        this.config = config;
        this.clientMeta = clientMeta;
        this.clientId = clientId;
        this.client = client;
        this.callback = callback;
        this.key = Hex.decode(config.key);
    }

    /** Opens the bridge and listens on the handshake topic and on this client's id. */
    public void init() {
        socket = client.newWebSocket(new Request.Builder().url(config.bridge).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                subscribe(config.handshakeTopic);
                subscribe(clientId);
                // The status is a plain string here, whereas the library reports a Status value
                // (Connected, Disconnected, Approved, Closed, or Error with its throwable).
                callback.onStatus("connected");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                    if (!"pub".equals(string(message, "type"))) return;
                    handle(JsonParser.parseString(decrypt(key, string(message, "payload"))).getAsJsonObject());
                } catch (Exception e) {
                    callback.onStatus("error: " + e);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                callback.onStatus("closed");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                callback.onStatus("error: " + t);
            }
        });
    }

    /** Accepts the dApp's session request with these accounts on this chain. */
    public void approve(List<String> accounts, long chainId) {
        // No handshake check happens here: the answer goes out even when no session request has
        // arrived and handshakeId and peerId are still null, whereas the library's approve returns
        // early without a handshake and afterwards stores the session and reports Approved.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("approved", true);
        result.put("chainId", chainId);
        result.put("networkId", chainId);
        result.put("accounts", accounts);
        result.put("rpcUrl", "");
        result.put("peerId", clientId);
        result.put("peerMeta", metaJson(clientMeta));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("id", handshakeId);
        response.put("jsonrpc", "2.0");
        response.put("result", result);
        publish(peerId, GSON.toJson(response));
    }

    /** Tells the dApp that the session is over, then closes the bridge. */
    public void kill() {
        if (peerId != null) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("approved", false);
            params.put("chainId", null);
            params.put("accounts", null);
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("id", System.currentTimeMillis() * 1000 + new SecureRandom().nextInt(1000));
            request.put("jsonrpc", "2.0");
            request.put("method", "wc_sessionUpdate");
            request.put("params", Collections.singletonList(params));
            publish(peerId, GSON.toJson(request));
        }
        if (socket != null) socket.close(1000, null);
    }

    private void handle(JsonObject rpc) {
        long id = rpc.get("id").getAsLong();
        String method = string(rpc, "method");
        if (method == null) {
            // The library's Response keeps the answer's result or error, but only the id reaches
            // the callback here.
            callback.onMethodCall(new MethodCall.Response(id));
            return;
        }
        JsonArray params = rpc.has("params") && rpc.get("params").isJsonArray() ? rpc.getAsJsonArray("params") : new JsonArray();
        switch (method) {
            case "wc_sessionRequest": {
                JsonObject p = params.get(0).getAsJsonObject();
                peerId = string(p, "peerId");
                handshakeId = id;
                callback.onMethodCall(new MethodCall.SessionRequest(id,
                        new PeerData(p.has("peerMeta") && p.get("peerMeta").isJsonObject() ? meta(p.getAsJsonObject("peerMeta")) : null),
                        longOrNull(p, "chainId")));
                break;
            }
            case "wc_sessionUpdate": {
                JsonObject p = params.get(0).getAsJsonObject();
                boolean approved = p.has("approved") && p.get("approved").getAsBoolean();
                callback.onMethodCall(new MethodCall.SessionUpdate(id));
                if (!approved && socket != null) socket.close(1000, null);
                break;
            }
            case "eth_sendTransaction":
                // Only the call id is passed on here, whereas the library's SendTransaction also
                // carries the transaction fields (from, to, value, gas, nonce, data) read from
                // params.
                callback.onMethodCall(new MethodCall.SendTransaction(id));
                break;
            case "eth_sign":
            case "eth_signTypedData":
            case "personal_sign":
                // The library's SignMessage also carries the address and the message taken from
                // params, which this stub drops.
                callback.onMethodCall(new MethodCall.SignMessage(id));
                break;
            default:
                // The library's Custom call keeps the method name and its params, but only the id
                // is handed on here.
                callback.onMethodCall(new MethodCall.Custom(id));
        }
    }

    private static PeerMeta meta(JsonObject m) {
        List<String> icons = new ArrayList<>();
        if (m.has("icons") && m.get("icons").isJsonArray()) {
            for (JsonElement e : m.getAsJsonArray("icons")) icons.add(e.getAsString());
        }
        return new PeerMeta(string(m, "url"), string(m, "name"), string(m, "description"), icons);
    }

    private static Map<String, Object> metaJson(PeerMeta meta) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", meta.getUrl());
        m.put("name", meta.getName());
        m.put("description", meta.getDescription());
        m.put("icons", meta.getIcons());
        return m;
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Long longOrNull(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : null;
    }

    private void subscribe(String topic) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("topic", topic);
        message.put("type", "sub");
        message.put("payload", "");
        message.put("silent", true);
        socket.send(GSON.toJson(message));
    }

    private void publish(String topic, String json) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("topic", topic);
        message.put("type", "pub");
        message.put("payload", encrypt(key, json));
        message.put("silent", true);
        socket.send(GSON.toJson(message));
    }

    /**
     * {"data", "hmac", "iv"} in hex: AES-256-CBC of the JSON, HMAC-SHA256 of data and iv. The
     * dApp stand-in (stub.chain.WalletConnectDapp) seals its payloads with it too.
     */
    public static String encrypt(byte[] key, String json) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("data", Hex.toHexString(data));
            payload.put("hmac", Hex.toHexString(hmac(key, data, iv)));
            payload.put("iv", Hex.toHexString(iv));
            return GSON.toJson(payload);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON inside an encrypted payload; throws when its HMAC does not match. */
    public static String decrypt(byte[] key, String payloadJson) throws GeneralSecurityException {
        JsonObject payload = JsonParser.parseString(payloadJson).getAsJsonObject();
        byte[] data = Hex.decode(string(payload, "data"));
        byte[] iv = Hex.decode(string(payload, "iv"));
        if (!MessageDigest.isEqual(hmac(key, data, iv), Hex.decode(string(payload, "hmac")))) {
            throw new GeneralSecurityException("HMAC mismatch");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private static byte[] hmac(byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        mac.update(data);
        mac.update(iv);
        return mac.doFinal();
    }
}
