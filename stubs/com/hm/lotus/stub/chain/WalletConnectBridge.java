// Stand-in for the WalletConnect v1 bridge that a wc: code names (bridge=...), which can't be had
// here: a websocket server (RFC 6455, text frames only) on 127.0.0.1 that relays pub/sub messages
// {topic, type, payload, silent}. "sub" subscribes the connection to a topic and hands it what was
// published there before; "pub" goes to every subscriber of the topic, or waits for one.
// Payloads are encrypted by the two parties and pass through unread.
package com.hm.lotus.stub.chain;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Relays pub/sub messages on the loopback interface only, so only clients on this machine can
 * reach it, while a WalletConnect v1 bridge is a public server; a message published with no
 * subscriber waits until the topic's next "sub" takes it.
 */
public class WalletConnectBridge {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final Map<String, Set<Connection>> subscribers = new HashMap<>();
    private final Map<String, List<String>> waiting = new HashMap<>();

    public WalletConnectBridge(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread connection = new Thread(() -> new Connection(socket).run(), "wc-bridge-connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "wc-bridge");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void onText(Connection from, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String topic = message.get("topic").getAsString();
        String type = message.get("type").getAsString();
        List<Connection> to = new ArrayList<>();
        List<String> backlog = null;
        synchronized (this) {
            if ("sub".equals(type)) {
                subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArraySet<>()).add(from);
                backlog = waiting.remove(topic);
            } else if ("pub".equals(type)) {
                Set<Connection> set = subscribers.get(topic);
                if (set == null || set.isEmpty()) waiting.computeIfAbsent(topic, t -> new ArrayList<>()).add(text);
                else to.addAll(set);
            }
        }
        if (backlog != null) for (String queued : backlog) from.send(queued);
        for (Connection c : to) c.send(text);
    }

    private synchronized void drop(Connection c) {
        for (Set<Connection> set : subscribers.values()) set.remove(c);
    }

    private class Connection {
        private final Socket socket;
        private OutputStream out;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                if (!handshake(in)) return;
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                while (true) {
                    int b0 = in.readUnsignedByte();
                    int b1 = in.readUnsignedByte();
                    long length = b1 & 0x7f;
                    if (length == 126) length = in.readUnsignedShort();
                    else if (length == 127) length = in.readLong();
                    byte[] mask = new byte[4];
                    // Unmasked client frames are accepted here, whereas RFC 6455 has a server fail
                    // the connection on them.
                    if ((b1 & 0x80) != 0) in.readFully(mask);
                    byte[] payload = new byte[(int) length];
                    in.readFully(payload);
                    for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                    int opcode = b0 & 0x0f;
                    if (opcode == 8) {
                        frame(0x88, payload);
                        return;
                    } else if (opcode == 9) {
                        frame(0x8A, payload);
                    } else if (opcode == 1 || opcode == 0) {
                        message.write(payload);
                        if ((b0 & 0x80) != 0) {
                            onText(this, new String(message.toByteArray(), StandardCharsets.UTF_8));
                            message.reset();
                        }
                    }
                }
            } catch (Exception e) {
                // the connection ended
            } finally {
                drop(this);
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        /** Reads the HTTP upgrade request and answers 101 with the key's accept value. */
        private boolean handshake(DataInputStream in) throws Exception {
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            while (!header.toString("ISO-8859-1").endsWith("\r\n\r\n")) header.write(in.readUnsignedByte());
            String key = null;
            for (String line : header.toString("ISO-8859-1").split("\r\n")) {
                // Only the key is read; the method, Upgrade header and Sec-WebSocket-Version that
                // RFC 6455 has a server check are not checked.
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) return false;
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return true;
        }

        void send(String text) {
            try {
                frame(0x81, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                drop(this);
            }
        }

        private synchronized void frame(int first, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(first);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >> (8 * i)));
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }
    }
}
