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

    /** The other party: its id (the topic to write to) and description. */
    public static class PeerData {
        private final String id;
        private final PeerMeta meta;

        public PeerData(String id, PeerMeta meta) {
            this.id = id;
            this.meta = meta;
        }

        public String getId() {
            return id;
        }

        public PeerMeta getMeta() {
            return meta;
        }
    }

    /** The state a session update carries. */
    public static class SessionParams {
        public final boolean approved;
        public final Long chainId;
        public final List<String> accounts;

        public SessionParams(boolean approved, Long chainId, List<String> accounts) {
            this.approved = approved;
            this.chainId = chainId;
            this.accounts = accounts;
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
            public final SessionParams params;

            public SessionUpdate(long id, SessionParams params) {
                super(id);
                this.params = params;
            }
        }

        /** eth_sendTransaction */
        public static class SendTransaction extends MethodCall {
            public final String from, to, nonce, gasPrice, gasLimit, value, data;

            public SendTransaction(long id, String from, String to, String nonce, String gasPrice,
                                   String gasLimit, String value, String data) {
                super(id);
                this.from = from;
                this.to = to;
                this.nonce = nonce;
                this.gasPrice = gasPrice;
                this.gasLimit = gasLimit;
                this.value = value;
                this.data = data;
            }
        }

        /** eth_sign, personal_sign or eth_signTypedData: method tells which. */
        public static class SignMessage extends MethodCall {
            public final String method, address, message;

            public SignMessage(long id, String method, String address, String message) {
                super(id);
                this.method = method;
                this.address = address;
                this.message = message;
            }
        }

        /** Any other method, with its params as JSON. */
        public static class Custom extends MethodCall {
            public final String method;
            public final String params;

            public Custom(long id, String method, String params) {
                super(id);
                this.method = method;
                this.params = params;
            }
        }

        /** The dApp's answer: result or error, as JSON. */
        public static class Response extends MethodCall {
            public final String result;
            public final String error;

            public Response(long id, String result, String error) {
                super(id);
                this.result = result;
                this.error = error;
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
                callback.onStatus("connected");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                    if (!"pub".equals(string(message, "type"))) return;
                    handle(JsonParser.parseString(decrypt(string(message, "payload"))).getAsJsonObject());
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
            callback.onMethodCall(new MethodCall.Response(id,
                    rpc.has("result") ? rpc.get("result").toString() : null,
                    rpc.has("error") ? rpc.get("error").toString() : null));
            return;
        }
        JsonArray params = rpc.has("params") && rpc.get("params").isJsonArray() ? rpc.getAsJsonArray("params") : new JsonArray();
        switch (method) {
            case "wc_sessionRequest": {
                JsonObject p = params.get(0).getAsJsonObject();
                peerId = string(p, "peerId");
                handshakeId = id;
                callback.onMethodCall(new MethodCall.SessionRequest(id,
                        new PeerData(peerId, p.has("peerMeta") && p.get("peerMeta").isJsonObject() ? meta(p.getAsJsonObject("peerMeta")) : null),
                        longOrNull(p, "chainId")));
                break;
            }
            case "wc_sessionUpdate": {
                JsonObject p = params.get(0).getAsJsonObject();
                List<String> accounts = null;
                if (p.has("accounts") && p.get("accounts").isJsonArray()) {
                    accounts = new ArrayList<>();
                    for (JsonElement e : p.getAsJsonArray("accounts")) accounts.add(e.getAsString());
                }
                boolean approved = p.has("approved") && p.get("approved").getAsBoolean();
                callback.onMethodCall(new MethodCall.SessionUpdate(id, new SessionParams(approved, longOrNull(p, "chainId"), accounts)));
                if (!approved && socket != null) socket.close(1000, null);
                break;
            }
            case "eth_sendTransaction": {
                JsonObject p = params.get(0).getAsJsonObject();
                callback.onMethodCall(new MethodCall.SendTransaction(id, string(p, "from"), string(p, "to"),
                        string(p, "nonce"), string(p, "gasPrice"), p.has("gasLimit") ? string(p, "gasLimit") : string(p, "gas"),
                        string(p, "value"), string(p, "data")));
                break;
            }
            case "eth_sign":
            case "eth_signTypedData":
                callback.onMethodCall(new MethodCall.SignMessage(id, method, params.get(0).getAsString(),
                        params.get(1).isJsonPrimitive() ? params.get(1).getAsString() : params.get(1).toString()));
                break;
            case "personal_sign":
                callback.onMethodCall(new MethodCall.SignMessage(id, method, params.get(1).getAsString(), params.get(0).getAsString()));
                break;
            default:
                callback.onMethodCall(new MethodCall.Custom(id, method, params.toString()));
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
        message.put("payload", encrypt(json));
        message.put("silent", true);
        socket.send(GSON.toJson(message));
    }

    /** {"data", "hmac", "iv"} in hex: AES-256-CBC of the JSON, HMAC-SHA256 of data and iv. */
    private String encrypt(String json) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("data", Hex.toHexString(data));
            payload.put("hmac", Hex.toHexString(hmac(data, iv)));
            payload.put("iv", Hex.toHexString(iv));
            return GSON.toJson(payload);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON inside an encrypted payload; throws when its HMAC does not match. */
    private String decrypt(String payloadJson) throws GeneralSecurityException {
        JsonObject payload = JsonParser.parseString(payloadJson).getAsJsonObject();
        byte[] data = Hex.decode(string(payload, "data"));
        byte[] iv = Hex.decode(string(payload, "iv"));
        if (!MessageDigest.isEqual(hmac(data, iv), Hex.decode(string(payload, "hmac")))) {
            throw new GeneralSecurityException("HMAC mismatch");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private byte[] hmac(byte[] data, byte[] iv) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        mac.update(data);
        mac.update(iv);
        return mac.doFinal();
    }
}
