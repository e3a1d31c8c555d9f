// Stand-in for the app's own API server (Api.API_SERVER: every call of app/api/ApiService.java but
// the Bitcoin and Solana ones, which go to chain nodes) and, behind its coin/block/node call, for a
// Filecoin node. It keeps accounts, e-mail codes (there is no mail: each code sent is printed, and
// lastCode reads it in the same JVM), each user's data, and the node's balances and nonces in memory.
// Answers come in the app's envelope: {"code":200,"message":...,"data":...}; code 200 means success.
// Balances of the other chains are read from the chain stand-ins (com.hm.lotus.stub.chain) in the
// same process. GET agreement and privacy answer the user agreement and privacy policy pages.
// Start it with one command (port 8080 unless given):
//     java -cp <app classes and jars> com.hm.lotus.stub.server.StubServer [port]
// Tests start it in-process with StubServer.start(0) and point Api.API_SERVER at url().
package com.hm.lotus.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.hm.lotus.stub.Http;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.util.encoders.Hex;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A request the server refuses: code goes into the envelope with message. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }

        Failure(String message) {
            this(400, message);
        }
    }

    /**
     * A success answer with its own message; a handler that returns anything else answers "success".
     */
    static final class Ok {
        final Object data;
        final String message;

        Ok(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    /**
     * The fields of a form-encoded or multipart request, the files of a multipart one, and who sent it.
     */
    static final class Req {
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Accounts.User user;
        String auth;
        String host;

        String p(String name) {
            String value = form.get(name);
            return value == null ? "" : value.trim();
        }

        boolean has(String name) {
            return form.containsKey(name);
        }

        Accounts.User user() throws Failure {
            if (user == null) {
                throw new Failure(401, "Please log in first");
            }
            return user;
        }
    }

    interface Route {
        Object handle(Req req) throws Failure;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    final Accounts accounts = new Accounts();
    final FilecoinNode node = new FilecoinNode();
    final Wallets wallets = new Wallets(this);
    final Content content = new Content(this);

    private StubServer(int port) throws IOException {
        accounts.routes(routes, content);
        wallets.routes(routes);
        content.routes(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (Throwable t) {
                t.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to put in Api.API_SERVER, e.g. http://127.0.0.1:8080/. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last verification code e-mailed to email, or null when none was sent. */
    public synchronized String lastCode(String email) {
        return accounts.lastCode(email);
    }

    /** Credits attoFIL to address on the Filecoin node behind coin/block/node. */
    public synchronized void fundFilecoin(String address, BigInteger atto) {
        node.credit(address, atto);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening on " + stub.url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if ("GET".equals(exchange.getRequestMethod())) {
            serveFile(exchange, path);
            return;
        }
        Route route = routes.get(path);
        if (route == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        Req req = new Req();
        req.host = exchange.getRequestHeaders().getFirst("Host");
        parseBody(exchange, req);
        JsonObject answer = new JsonObject();
        synchronized (this) {
            req.auth = exchange.getRequestHeaders().getFirst("Authorization");
            req.user = accounts.byAuthorization(req.auth);
            try {
                Object result = route.handle(req);
                Ok ok = result instanceof Ok ? (Ok) result : new Ok(result, "success");
                answer.addProperty("code", 200);
                answer.addProperty("message", ok.message);
                if (ok.data != null) {
                    answer.add("data", GSON.toJsonTree(ok.data));
                }
            } catch (Failure failure) {
                answer.addProperty("code", failure.code);
                answer.addProperty("message", failure.getMessage());
            } catch (RuntimeException e) {
                answer.addProperty("code", 400);
                answer.addProperty("message", "Bad request: " + e.getMessage());
            }
        }
        Http.reply(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    /**
     * GET agreement or privacy sends that page of the seed (WebUrlConstant's user agreement and
     * privacy policy). GET files/NAME sends that file from the folder named by the system property
     * stub.files (default stub-files, under the working directory): the update packages that
     * c/app/init points to.
     */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Object page = Seed.map("pages").get(path);
        if (page != null) {
            Http.reply(exchange, 200, "text/html; charset=utf-8", (String) page);
            return;
        }
        File dir = new File(System.getProperty("stub.files", "stub-files"));
        File file = new File(dir, path.startsWith("files/") ? path.substring(6) : "");
        if (!path.startsWith("files/") || !file.isFile() || !file.getParentFile().equals(dir)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static void parseBody(HttpExchange exchange, Req req) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        } else {
            req.form.putAll(Http.form(new String(body, StandardCharsets.UTF_8)));
        }
    }

    /**
     * Each part between the boundaries: headers, a blank line, then its bytes. A part with a
     * filename is a file, any other a field.
     */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        // ISO-8859-1 maps each byte to one char, so the parts' bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = headers.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                req.files.put(name, bytes);
            } else {
                req.form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Refuses the request with message (code 400) when condition holds. */
    static void refuse(boolean condition, String message) throws Failure {
        if (condition) {
            throw new Failure(message);
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The digest of text (UTF-8) by algorithm, in lower-case hex. */
    static String digest(String algorithm, String text) {
        try {
            return Hex.toHexString(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** bytes random bytes in hex. */
    static String random(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Hex.toHexString(data);
    }
}
