// Stand-in for the Solana JSON-RPC node (Api.API_SERVER_SOL), which can't be had here. It keeps
// lamports per account and SPL token balances per token and owner, hands out recent blockhashes,
// and takes a sent transaction apart: each required signature is checked with ed25519 against its
// account over the message, the blockhash must be one it handed out, and only then are the fee
// and the transfers applied and the first signature answered as the transaction id.
package com.hm.lotus.stub.chain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bitcoinj.core.Base58;
import org.bouncycastle.math.ec.rfc8032.Ed25519;

public class SolanaNode {
    private static final long LAMPORTS_PER_SIGNATURE = 5000;
    /** The system program's id: 32 zero bytes. */
    private static final String SYSTEM_PROGRAM = Base58.encode(new byte[32]);
    /** SPL token program's instruction Transfer: 1 byte 3, then the amount as 8 bytes LE. */
    private static final int TOKEN_TRANSFER = 3;

    private static final Map<String, Long> LAMPORTS = new HashMap<>();
    /** token (the program id the transfer names) -> owner -> amount in the smallest unit */
    private static final Map<String, Map<String, Long>> TOKENS = new HashMap<>();
    private static final List<String> BLOCKHASHES = new ArrayList<>();
    private static final Set<String> SIGNATURES = new HashSet<>();
    private static long slot = 1;

    public static synchronized void fund(String address, long lamports) {
        LAMPORTS.merge(address, lamports, Long::sum);
    }

    /** Credits SPL tokens of the token named by its mint address to the owner. */
    public static synchronized void fundToken(String token, String owner, long amount) {
        TOKENS.computeIfAbsent(token, t -> new HashMap<>()).merge(owner, amount, Long::sum);
    }

    public static synchronized long balance(String address) {
        return LAMPORTS.getOrDefault(address, 0L);
    }

    public static synchronized long tokenBalance(String token, String owner) {
        return TOKENS.getOrDefault(token, new HashMap<>()).getOrDefault(owner, 0L);
    }

    /** Answers one JSON-RPC call. */
    public static synchronized JsonElement call(String method, JsonArray params) throws ChainServers.RpcError {
        switch (method) {
            case "getBalance":
                return withContext(new JsonPrimitive(balance(params.get(0).getAsString())));
            case "getFees":
            case "getRecentBlockhash":
            case "getLatestBlockhash": {
                JsonObject value = new JsonObject();
                // Each call mints a fresh random blockhash and advances the slot, while a real
                // node returns the same recent blockhash to every caller within a slot. Only the
                // latest 300 handed out are accepted.
                value.addProperty("blockhash", newBlockhash());
                JsonObject feeCalculator = new JsonObject();
                feeCalculator.addProperty("lamportsPerSignature", LAMPORTS_PER_SIGNATURE);
                value.add("feeCalculator", feeCalculator);
                value.addProperty("lastValidSlot", slot + 150);
                value.addProperty("lastValidBlockHeight", slot + 150);
                return withContext(value);
            }
            case "sendTransaction": {
                String encoding = params.size() > 1 && params.get(1).isJsonObject() && params.get(1).getAsJsonObject().has("encoding")
                        ? params.get(1).getAsJsonObject().get("encoding").getAsString() : "base58";
                String text = params.get(0).getAsString();
                byte[] wire = "base64".equals(encoding) ? Base64.getDecoder().decode(text) : Base58.decode(text);
                return new JsonPrimitive(send(wire));
            }
            default:
                throw new ChainServers.RpcError(-32601, "Method not found");
        }
    }

    private static String send(byte[] wire) throws ChainServers.RpcError {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(wire);
            int signatureCount = shortvec(in);
            List<byte[]> signatures = new ArrayList<>();
            for (int i = 0; i < signatureCount; i++) signatures.add(read(in, 64));
            byte[] message = Arrays.copyOfRange(wire, wire.length - in.available(), wire.length);
            // Only legacy messages are read. A versioned message's prefix byte would be taken as
            // the required-signature count. The two read-only counts after it are skipped, so
            // writability is never checked as a real node would.
            int required = in.read();
            in.read();
            in.read();
            int keyCount = shortvec(in);
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < keyCount; i++) keys.add(Base58.encode(read(in, 32)));
            String blockhash = Base58.encode(read(in, 32));
            if (required < 1 || signatureCount != required || keyCount < required) {
                throw new ChainServers.RpcError(-32602, "invalid transaction: signature count does not match the message");
            }
            for (int i = 0; i < required; i++) {
                if (!Ed25519.verify(signatures.get(i), 0, Base58.decode(keys.get(i)), 0, message, 0, message.length)) {
                    throw new ChainServers.RpcError(-32003, "Transaction signature verification failure");
                }
            }
            if (!BLOCKHASHES.contains(blockhash)) throw new ChainServers.RpcError(-32002, "Transaction simulation failed: Blockhash not found");
            String id = Base58.encode(signatures.get(0));
            if (SIGNATURES.contains(id)) throw new ChainServers.RpcError(-32002, "Transaction simulation failed: This transaction has already been processed");

            Map<String, Long> lamports = new HashMap<>(LAMPORTS);
            Map<String, Map<String, Long>> tokens = new HashMap<>();
            for (Map.Entry<String, Map<String, Long>> e : TOKENS.entrySet()) tokens.put(e.getKey(), new HashMap<>(e.getValue()));
            debit(lamports, keys.get(0), LAMPORTS_PER_SIGNATURE * signatureCount);
            int instructionCount = shortvec(in);
            for (int n = 0; n < instructionCount; n++) {
                String program = keys.get(in.read());
                int accountCount = shortvec(in);
                int[] accounts = new int[accountCount];
                for (int i = 0; i < accountCount; i++) accounts[i] = in.read();
                byte[] data = read(in, shortvec(in));
                ByteBuffer le = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (program.equals(SYSTEM_PROGRAM) && data.length == 12 && le.getInt(0) == 2 && accountCount >= 2) {
                    if (accounts[0] >= required) throw new ChainServers.RpcError(-32002, "Transaction simulation failed: missing required signature for instruction");
                    long amount = le.getLong(4);
                    // No rent-exempt minimum is enforced on the sender or on a newly credited
                    // account, unlike a real node.
                    debit(lamports, keys.get(accounts[0]), amount);
                    lamports.merge(keys.get(accounts[1]), amount, Long::sum);
                } else if (!program.equals(SYSTEM_PROGRAM) && data.length == 9 && data[0] == TOKEN_TRANSFER && accountCount >= 3) {
                    if (accounts[2] >= required) throw new ChainServers.RpcError(-32002, "Transaction simulation failed: missing required signature for instruction");
                    long amount = le.getLong(1);
                    // In real SPL, Transfer moves tokens between token accounts of one mint. Here
                    // the ledger is picked by the instruction's program id, and the listed account
                    // keys themselves are debited and credited.
                    Map<String, Long> holders = tokens.computeIfAbsent(program, t -> new HashMap<>());
                    debit(holders, keys.get(accounts[0]), amount);
                    holders.merge(keys.get(accounts[1]), amount, Long::sum);
                } else {
                    throw new ChainServers.RpcError(-32002, "Transaction simulation failed: instruction " + n + " is not supported");
                }
            }
            LAMPORTS.clear();
            LAMPORTS.putAll(lamports);
            TOKENS.clear();
            TOKENS.putAll(tokens);
            SIGNATURES.add(id);
            slot++;
            // The transaction counts as final on return. There is no status or confirmation method
            // to ask later; such calls get Method not found.
            return id;
        } catch (ChainServers.RpcError e) {
            throw e;
        } catch (Exception e) {
            throw new ChainServers.RpcError(-32602, "invalid transaction: " + e);
        }
    }

    private static void debit(Map<String, Long> balances, String account, long amount) throws ChainServers.RpcError {
        long balance = balances.getOrDefault(account, 0L);
        if (amount < 0 || balance < amount) throw new ChainServers.RpcError(-32002, "Transaction simulation failed: insufficient funds");
        balances.put(account, balance - amount);
    }

    private static String newBlockhash() {
        byte[] hash = new byte[32];
        new SecureRandom().nextBytes(hash);
        String blockhash = Base58.encode(hash);
        BLOCKHASHES.add(blockhash);
        if (BLOCKHASHES.size() > 300) BLOCKHASHES.remove(0);
        slot++;
        return blockhash;
    }

    private static JsonObject withContext(JsonElement value) {
        JsonObject context = new JsonObject();
        context.addProperty("slot", slot);
        JsonObject result = new JsonObject();
        result.add("context", context);
        result.add("value", value);
        return result;
    }

    /** Solana's compact length: 7 bits a byte, low first, high bit set while more follow. */
    private static int shortvec(ByteArrayInputStream in) {
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            if (b < 0) throw new IllegalArgumentException("truncated");
            length |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return length;
        }
    }

    private static byte[] read(ByteArrayInputStream in, int n) {
        byte[] bytes = new byte[n];
        if (in.read(bytes, 0, n) != n && n > 0) throw new IllegalArgumentException("truncated");
        return bytes;
    }
}
