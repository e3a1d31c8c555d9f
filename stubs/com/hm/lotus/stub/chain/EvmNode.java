// Stand-in for the EVM JSON-RPC nodes (Ethereum, BSC, HECO, Polygon and the other chains of
// EthereumNetworkBase), which can't be had here. One ledger per chain id: coin balances and
// nonces per address, ERC20 balances per contract. A raw transaction is decoded with web3j, its
// sender recovered from the signature, its chain id, nonce, gas and balance checked, and only
// then are funds moved and the hash answered.
package com.hm.lotus.stub.chain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

public class EvmNode {
    private static final Map<Long, EvmNode> CHAINS = new ConcurrentHashMap<>();
    private static final String BALANCE_OF = "70a08231";
    private static final String DECIMALS = "313ce567";
    private static final String TRANSFER = "a9059cbb";
    /** Gas of a plain transfer; a token transfer burns TOKEN_TRANSFER_GAS more. */
    private static final long TX_GAS = 21000;
    private static final long TOKEN_TRANSFER_GAS = 30000;

    private final long chainId;
    private final Map<String, BigInteger> balances = new HashMap<>();
    private final Map<String, BigInteger> nonces = new HashMap<>();
    /** contract -> holder -> amount in the token's smallest unit */
    private final Map<String, Map<String, BigInteger>> tokens = new HashMap<>();
    private final Map<String, Integer> decimals = new HashMap<>();
    private final Map<String, String> mined = new HashMap<>();
    /**
     * The gas price is fixed at 5 gwei here, while a real node's eth_gasPrice follows network
     * demand.
     */
    private static final BigInteger GAS_PRICE = BigInteger.valueOf(5_000_000_000L);
    private long blockNumber = 1;

    private EvmNode(long chainId) {
        this.chainId = chainId;
    }

    public static EvmNode chain(long chainId) {
        return CHAINS.computeIfAbsent(chainId, EvmNode::new);
    }

    /** Credits wei to the address on the chain. */
    public static void fund(long chainId, String address, BigInteger wei) {
        EvmNode node = chain(chainId);
        synchronized (node) {
            node.balances.merge(key(address), wei, BigInteger::add);
        }
    }

    /** Credits tokens (smallest unit) of an ERC20 contract with these decimals to the address. */
    public static void fundToken(long chainId, String contract, int decimals, String address, BigInteger amount) {
        EvmNode node = chain(chainId);
        synchronized (node) {
            node.decimals.put(key(contract), decimals);
            node.tokens.computeIfAbsent(key(contract), c -> new HashMap<>()).merge(key(address), amount, BigInteger::add);
        }
    }

    public synchronized BigInteger balance(String address) {
        return balances.getOrDefault(key(address), BigInteger.ZERO);
    }

    public synchronized BigInteger tokenBalance(String contract, String address) {
        Map<String, BigInteger> holders = tokens.get(key(contract));
        return holders == null ? BigInteger.ZERO : holders.getOrDefault(key(address), BigInteger.ZERO);
    }

    /** Answers one JSON-RPC call. */
    public synchronized JsonElement call(String method, JsonArray params) throws ChainServers.RpcError {
        switch (method) {
            case "eth_chainId":
                return hex(BigInteger.valueOf(chainId));
            case "net_version":
                return new JsonPrimitive(String.valueOf(chainId));
            case "eth_blockNumber":
                // The block number rises only when a transaction is accepted, one block per
                // transaction. A real chain's height advances on its own.
                return hex(BigInteger.valueOf(blockNumber));
            case "eth_gasPrice":
                return hex(GAS_PRICE);
            case "eth_getBalance":
                return hex(balance(params.get(0).getAsString()));
            case "eth_getTransactionCount":
                // The block tag in params.get(1) is ignored. With no pending pool, latest and
                // pending give the same nonce here.
                return hex(nonces.getOrDefault(key(params.get(0).getAsString()), BigInteger.ZERO));
            case "eth_estimateGas": {
                JsonObject tx = params.get(0).getAsJsonObject();
                boolean toToken = tx.has("to") && !tx.get("to").isJsonNull() && tokens.containsKey(key(tx.get("to").getAsString()));
                String data = tx.has("data") && !tx.get("data").isJsonNull() ? tx.get("data").getAsString() : "0x";
                // No execution is simulated, unlike a real node. The estimate is intrinsic gas
                // plus a flat 30000 whenever to is a contract funded through fundToken, whatever
                // the data calls.
                return hex(BigInteger.valueOf(intrinsicGas(data) + (toToken ? TOKEN_TRANSFER_GAS : 0)));
            }
            case "eth_call": {
                JsonObject tx = params.get(0).getAsJsonObject();
                return new JsonPrimitive(ethCall(tx.get("to").getAsString(), tx.has("data") ? tx.get("data").getAsString() : tx.get("input").getAsString()));
            }
            case "eth_getTransactionReceipt": {
                String block = mined.get(params.get(0).getAsString());
                if (block == null) return null;
                // The receipt has only these three fields, and its status is always 0x1. A real
                // receipt also carries gasUsed, logs and more, and token transfers record no
                // Transfer event here.
                JsonObject receipt = new JsonObject();
                receipt.addProperty("transactionHash", params.get(0).getAsString());
                receipt.addProperty("blockNumber", block);
                receipt.addProperty("status", "0x1");
                return receipt;
            }
            case "eth_sendRawTransaction":
                return new JsonPrimitive(sendRaw(params.get(0).getAsString()));
            default:
                throw new ChainServers.RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    /**
     * Only balanceOf and decimals of contracts known from fundToken are answered. Every other
     * call, and any address with no token, gives 0x, where a real node runs the contract's code.
     */
    private String ethCall(String to, String data) {
        String call = Numeric.cleanHexPrefix(data);
        Map<String, BigInteger> holders = tokens.get(key(to));
        if (holders == null || call.length() < 8) return "0x";
        if (call.startsWith(BALANCE_OF) && call.length() >= 72) {
            String holder = "0x" + call.substring(32, 72);
            return Numeric.toHexStringWithPrefixZeroPadded(holders.getOrDefault(key(holder), BigInteger.ZERO), 64);
        }
        if (call.startsWith(DECIMALS)) {
            return Numeric.toHexStringWithPrefixZeroPadded(BigInteger.valueOf(decimals.get(key(to))), 64);
        }
        return "0x";
    }

    private String sendRaw(String rawHex) throws ChainServers.RpcError {
        RawTransaction raw;
        String from;
        try {
            raw = TransactionDecoder.decode(rawHex);
            if (!(raw instanceof SignedRawTransaction)) throw new ChainServers.RpcError(-32000, "transaction is not signed");
            SignedRawTransaction signed = (SignedRawTransaction) raw;
            Long txChain = signed.getChainId();
            if (txChain != null && txChain != chainId) throw new ChainServers.RpcError(-32000, "invalid chain id for signer");
            from = key(signed.getFrom());
        } catch (ChainServers.RpcError e) {
            throw e;
        } catch (Exception e) {
            throw new ChainServers.RpcError(-32000, "invalid sender: " + e.getMessage());
        }
        BigInteger nonce = nonces.getOrDefault(from, BigInteger.ZERO);
        if (raw.getNonce().compareTo(nonce) < 0) throw new ChainServers.RpcError(-32000, "nonce too low");
        if (raw.getNonce().compareTo(nonce) > 0) throw new ChainServers.RpcError(-32000, "nonce too high");
        String data = raw.getData() == null ? "" : Numeric.cleanHexPrefix(raw.getData());
        String to = raw.getTo() == null || raw.getTo().isEmpty() ? null : key(raw.getTo());
        Map<String, BigInteger> holders = to == null ? null : tokens.get(to);
        boolean tokenTransfer = holders != null && data.startsWith(TRANSFER) && data.length() >= 136;
        long intrinsicGas = intrinsicGas(data);
        long gasUsed = intrinsicGas + (tokenTransfer ? TOKEN_TRANSFER_GAS : 0);
        if (raw.getGasLimit().compareTo(BigInteger.valueOf(intrinsicGas)) < 0) throw new ChainServers.RpcError(-32000, "intrinsic gas too low");
        if (raw.getGasLimit().compareTo(BigInteger.valueOf(gasUsed)) < 0) throw new ChainServers.RpcError(-32000, "out of gas");
        BigInteger value = raw.getValue() == null ? BigInteger.ZERO : raw.getValue();
        BigInteger balance = balances.getOrDefault(from, BigInteger.ZERO);
        if (balance.compareTo(value.add(raw.getGasLimit().multiply(raw.getGasPrice()))) < 0) {
            throw new ChainServers.RpcError(-32000, "insufficient funds for gas * price + value");
        }
        String recipient = null;
        BigInteger amount = null;
        if (tokenTransfer) {
            recipient = key("0x" + data.substring(32, 72));
            amount = new BigInteger(data.substring(72, 136), 16);
            if (holders.getOrDefault(from, BigInteger.ZERO).compareTo(amount) < 0) {
                throw new ChainServers.RpcError(-32000, "execution reverted: transfer amount exceeds balance");
            }
        }
        balances.put(from, balance.subtract(value).subtract(raw.getGasPrice().multiply(BigInteger.valueOf(gasUsed))));
        // A transaction with no to deploys no contract here: its value is debited and credited to
        // no account. Accepted transactions are mined at once, so the receipt exists as soon as
        // the hash is returned.
        if (to != null) balances.merge(to, value, BigInteger::add);
        if (tokenTransfer) {
            holders.put(from, holders.get(from).subtract(amount));
            holders.merge(recipient, amount, BigInteger::add);
        }
        nonces.put(from, nonce.add(BigInteger.ONE));
        String hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(rawHex)));
        mined.put(hash, Numeric.toHexStringWithPrefix(BigInteger.valueOf(++blockNumber)));
        return hash;
    }

    /** 21000 plus 16 gas per non-zero and 4 per zero byte of call data. */
    private static long intrinsicGas(String data) {
        long gas = TX_GAS;
        byte[] bytes = Numeric.hexStringToByteArray(data);
        for (byte b : bytes) gas += b == 0 ? 4 : 16;
        return gas;
    }

    private static JsonPrimitive hex(BigInteger value) {
        return new JsonPrimitive(Numeric.toHexStringWithPrefix(value));
    }

    private static String key(String address) {
        return Numeric.prependHexPrefix(address).toLowerCase();
    }
}
