// Stand-in for a Tron full node's HTTP API (/wallet/..., TronWalletManager.NODE_URL), which can't
// be had here. It keeps accounts (balance, TRX frozen for bandwidth or energy, bandwidth and
// energy used) and TRC20 balances, builds the transactions the wallet asks for, and broadcasts a
// signed one only after recovering its signer (secp256k1) from the signature over the SHA-256 of
// raw_data_hex and matching it to the owner. This node's raw_data_hex is the UTF-8 JSON of
// raw_data, not the real node's protobuf; the wallet signs it without reading it.
package com.hm.lotus.stub.chain;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;

public class TronNode {
    private static final long DAY = 86_400_000L;
    private static final int FREE_NET_LIMIT = 1500;
    /** Network totals; the frozen TRX of others that this node pretends is there. */
    private static final long TOTAL_NET_LIMIT = 43_200_000_000L;
    private static final long TOTAL_ENERGY_LIMIT = 90_000_000_000L;
    private static final long OTHERS_WEIGHT = 10_000_000_000L;
    /** Energy a TRC20 transfer costs, and the sun an energy unit burns when none is left. */
    private static final long TRANSFER_ENERGY = 13_000;
    private static final long SUN_PER_ENERGY = 420;
    private static final String TRANSFER_SELECTOR = "transfer(address,uint256)";

    private static class Account {
        long balance;
        long frozenBandwidth, bandwidthExpire;
        long frozenEnergy, energyExpire;
        long netUsed, energyUsed;
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    /** contract (hex) -> holder (hex) -> amount */
    private static final Map<String, Map<String, BigInteger>> TRC20 = new HashMap<>();
    private static final Map<String, Integer> DECIMALS = new HashMap<>();
    private static final Set<String> DONE = new HashSet<>();

    /** Credits sun to the account, hex (41...) or Base58 (T...). */
    public static synchronized void fund(String address, long sun) {
        account(hex(address), true).balance += sun;
    }

    public static synchronized void fundToken(String contract, int decimals, String holder, BigInteger amount) {
        DECIMALS.put(hex(contract), decimals);
        TRC20.computeIfAbsent(hex(contract), c -> new HashMap<>()).merge(hex(holder), amount, BigInteger::add);
    }

    /** Lets days pass for the account's frozen TRX: its freezes expire that much sooner. */
    public static synchronized void passDays(String address, int days) {
        Account a = account(hex(address), true);
        a.bandwidthExpire -= days * DAY;
        a.energyExpire -= days * DAY;
    }

    public static synchronized long balance(String address) {
        Account a = account(hex(address), false);
        return a == null ? 0 : a.balance;
    }

    public static synchronized BigInteger tokenBalance(String contract, String holder) {
        return TRC20.getOrDefault(hex(contract), new HashMap<>()).getOrDefault(hex(holder), BigInteger.ZERO);
    }

    /** Answers POST /wallet/{path}. */
    public static synchronized JsonObject call(String path, JsonObject body) {
        try {
            switch (path) {
                case "getaccount":
                    return getAccount(hex(body.get("address").getAsString()));
                case "getaccountresource":
                    return getAccountResource(hex(body.get("address").getAsString()));
                case "createtransaction":
                case "freezebalance":
                case "unfreezebalance": {
                    JsonObject contract = new JsonObject();
                    contract.addProperty("type", path.equals("createtransaction") ? "TransferContract"
                            : path.equals("freezebalance") ? "FreezeBalanceContract" : "UnfreezeBalanceContract");
                    contract.add("value", body);
                    apply(contract, false);
                    // A real node's transaction also carries ref_block_bytes and ref_block_hash,
                    // and wraps each contract as parameter.value with a type_url. Here raw_data
                    // has neither, and the request body sits directly under value.
                    return transaction(contract, 0);
                }
                case "triggerconstantcontract": {
                    JsonObject answer = new JsonObject();
                    answer.add("result", result(true));
                    JsonArray constant = new JsonArray();
                    constant.add(constantCall(body));
                    answer.add("constant_result", constant);
                    return answer;
                }
                case "triggersmartcontract": {
                    JsonObject contract = new JsonObject();
                    contract.addProperty("type", "TriggerSmartContract");
                    contract.add("value", body);
                    apply(contract, false);
                    JsonObject answer = new JsonObject();
                    answer.add("result", result(true));
                    answer.add("transaction", transaction(contract, body.has("fee_limit") ? body.get("fee_limit").getAsLong() : 0));
                    return answer;
                }
                case "broadcasttransaction":
                    return broadcast(body);
                default:
                    throw new IllegalArgumentException("unknown path /wallet/" + path);
            }
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("Error", String.valueOf(e.getMessage()));
            return error;
        }
    }

    private static JsonObject getAccount(String address) {
        Account a = account(address, false);
        JsonObject json = new JsonObject();
        if (a == null) return json;
        json.addProperty("address", address);
        json.addProperty("balance", a.balance);
        if (a.frozenBandwidth > 0) {
            JsonArray frozen = new JsonArray();
            frozen.add(frozen(a.frozenBandwidth, a.bandwidthExpire));
            json.add("frozen", frozen);
        }
        JsonObject resource = new JsonObject();
        if (a.frozenEnergy > 0) resource.add("frozen_balance_for_energy", frozen(a.frozenEnergy, a.energyExpire));
        json.add("account_resource", resource);
        return json;
    }

    private static JsonObject getAccountResource(String address) {
        Account a = account(address, false);
        JsonObject json = new JsonObject();
        json.addProperty("freeNetLimit", FREE_NET_LIMIT);
        json.addProperty("TotalNetLimit", TOTAL_NET_LIMIT);
        json.addProperty("TotalNetWeight", netWeight());
        json.addProperty("TotalEnergyLimit", TOTAL_ENERGY_LIMIT);
        json.addProperty("TotalEnergyWeight", energyWeight());
        if (a == null) return json;
        json.addProperty("freeNetUsed", Math.min(a.netUsed, FREE_NET_LIMIT));
        if (a.frozenBandwidth > 0) {
            json.addProperty("NetLimit", netLimit(a));
            json.addProperty("NetUsed", Math.max(0, a.netUsed - FREE_NET_LIMIT));
        }
        if (a.frozenEnergy > 0) {
            json.addProperty("EnergyLimit", energyLimit(a));
            json.addProperty("EnergyUsed", a.energyUsed);
        }
        json.addProperty("tronPowerLimit", (a.frozenBandwidth + a.frozenEnergy) / 1_000_000);
        return json;
    }

    /**
     * Only decimals() and balanceOf(address) are answered, and only for contracts funded through
     * fundToken. A real node executes any constant function of a deployed contract.
     */
    private static String constantCall(JsonObject body) {
        String contract = hex(body.get("contract_address").getAsString());
        if (!TRC20.containsKey(contract)) throw new IllegalArgumentException("contract " + contract + " does not exist");
        String selector = body.get("function_selector").getAsString();
        String parameter = body.has("parameter") ? body.get("parameter").getAsString() : "";
        BigInteger value;
        if (selector.equals("decimals()")) {
            value = BigInteger.valueOf(DECIMALS.get(contract));
        } else if (selector.equals("balanceOf(address)")) {
            value = TRC20.get(contract).getOrDefault("41" + parameter.substring(24, 64), BigInteger.ZERO);
        } else {
            throw new IllegalArgumentException("function " + selector + " is not supported");
        }
        return String.format("%064x", value);
    }

    private static JsonObject broadcast(JsonObject tx) throws Exception {
        byte[] raw = Hex.decode(tx.get("raw_data_hex").getAsString());
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(raw);
        String txid = Hex.toHexString(hash);
        JsonObject rawData = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject contract = rawData.getAsJsonArray("contract").get(0).getAsJsonObject();
        String owner = hex(contract.getAsJsonObject("value").get("owner_address").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("txid", txid);
        String signer = null;
        // Only the first signature is recovered and compared to the owner. A real node also
        // accepts signatures meeting an account's multi-signature permission threshold.
        if (tx.has("signature") && tx.getAsJsonArray("signature").size() > 0) {
            signer = recover(Hex.decode(tx.getAsJsonArray("signature").get(0).getAsString()), hash);
        }
        String refused = null;
        if (!owner.equals(signer)) refused = "SIGERROR";
        else if (DONE.contains(txid)) refused = "DUP_TRANSACTION_ERROR";
        else if (rawData.get("expiration").getAsLong() < System.currentTimeMillis()) refused = "TRANSACTION_EXPIRATION_ERROR";
        if (refused == null) {
            try {
                apply(contract, true);
                Account a = account(owner, true);
                // Used bandwidth here only grows, and energyUsed likewise never falls. On a real
                // account both recover over 24 hours.
                a.netUsed += raw.length + 65;
                // Once free and staked bandwidth are exceeded, every later transaction burns 1000
                // sun per byte of raw data plus 65 for the signature. For example, 200 raw bytes
                // burn 265 × 1000 = 265,000 sun. The balance is not checked before this burn.
                if (a.netUsed > FREE_NET_LIMIT + (a.frozenBandwidth > 0 ? netLimit(a) : 0)) a.balance -= (raw.length + 65) * 1000L;
                DONE.add(txid);
            } catch (IllegalArgumentException e) {
                refused = "CONTRACT_VALIDATE_ERROR";
                answer.addProperty("message", Hex.toHexString(String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8)));
            }
        }
        answer.addProperty("result", refused == null);
        if (refused != null) answer.addProperty("code", refused);
        return answer;
    }

    /** Checks the contract against the accounts and, when commit, carries it out. */
    private static void apply(JsonObject contract, boolean commit) {
        JsonObject v = contract.getAsJsonObject("value");
        String ownerHex = hex(v.get("owner_address").getAsString());
        Account owner = account(ownerHex, false);
        if (owner == null) throw new IllegalArgumentException("account " + ownerHex + " does not exist");
        long now = System.currentTimeMillis();
        switch (contract.get("type").getAsString()) {
            case "TransferContract": {
                long amount = v.get("amount").getAsLong();
                String to = hex(v.get("to_address").getAsString());
                if (amount <= 0 || owner.balance < amount) throw new IllegalArgumentException("balance is not sufficient");
                if (to.equals(ownerHex)) throw new IllegalArgumentException("cannot transfer TRX to yourself");
                if (commit) {
                    owner.balance -= amount;
                    account(to, true).balance += amount;
                }
                break;
            }
            case "FreezeBalanceContract": {
                long amount = v.get("frozen_balance").getAsLong();
                boolean energy = "ENERGY".equals(v.has("resource") ? v.get("resource").getAsString() : "BANDWIDTH");
                if (amount < 1_000_000 || owner.balance < amount) throw new IllegalArgumentException("frozenBalance must be at least 1 TRX and at most the balance");
                if (commit) {
                    // Any frozen_duration is accepted here, including zero, while the real node
                    // requires a minimum staking period.
                    long expire = now + v.get("frozen_duration").getAsLong() * DAY;
                    owner.balance -= amount;
                    if (energy) {
                        owner.frozenEnergy += amount;
                        owner.energyExpire = expire;
                    } else {
                        owner.frozenBandwidth += amount;
                        owner.bandwidthExpire = expire;
                    }
                }
                break;
            }
            case "UnfreezeBalanceContract": {
                boolean energy = "ENERGY".equals(v.has("resource") ? v.get("resource").getAsString() : "BANDWIDTH");
                long frozen = energy ? owner.frozenEnergy : owner.frozenBandwidth;
                long expire = energy ? owner.energyExpire : owner.bandwidthExpire;
                if (frozen == 0) throw new IllegalArgumentException("no frozenBalance");
                if (expire > now) throw new IllegalArgumentException("It's not time to unfreeze");
                if (commit) {
                    owner.balance += frozen;
                    if (energy) owner.frozenEnergy = 0;
                    else owner.frozenBandwidth = 0;
                }
                break;
            }
            case "TriggerSmartContract": {
                String contractHex = hex(v.get("contract_address").getAsString());
                Map<String, BigInteger> holders = TRC20.get(contractHex);
                if (holders == null) throw new IllegalArgumentException("contract " + contractHex + " does not exist");
                if (!TRANSFER_SELECTOR.equals(v.get("function_selector").getAsString())) throw new IllegalArgumentException("function is not supported");
                String parameter = v.get("parameter").getAsString();
                String to = "41" + parameter.substring(24, 64);
                BigInteger amount = new BigInteger(parameter.substring(64, 128), 16);
                if (holders.getOrDefault(ownerHex, BigInteger.ZERO).compareTo(amount) < 0) throw new IllegalArgumentException("REVERT opcode executed");
                long energyLeft = owner.frozenEnergy > 0 ? Math.max(0, energyLimit(owner) - owner.energyUsed) : 0;
                // Energy per transfer is a flat 13000, and each missing unit burns a fixed 420
                // sun. A real node meters energy from the actual execution, and the network sets
                // its price. With no frozen energy the burn is 13000 × 420 = 5,460,000 sun, so
                // fee_limit and the balance must each reach that.
                long burn = Math.max(0, TRANSFER_ENERGY - energyLeft) * SUN_PER_ENERGY;
                long feeLimit = v.has("fee_limit") ? v.get("fee_limit").getAsLong() : 0;
                if (burn > feeLimit || burn > owner.balance) throw new IllegalArgumentException("Not enough energy and fee limit or balance");
                if (commit) {
                    owner.energyUsed += Math.min(TRANSFER_ENERGY, energyLeft);
                    owner.balance -= burn;
                    holders.put(ownerHex, holders.get(ownerHex).subtract(amount));
                    holders.merge(to, amount, BigInteger::add);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("contract type is not supported");
        }
    }

    /** A transaction the wallet signs: raw_data, its hex and its id. */
    private static JsonObject transaction(JsonObject contract, long feeLimit) throws Exception {
        long now = System.currentTimeMillis();
        JsonArray contracts = new JsonArray();
        contracts.add(contract);
        JsonObject rawData = new JsonObject();
        rawData.add("contract", contracts);
        rawData.addProperty("timestamp", now);
        rawData.addProperty("expiration", now + 60_000);
        if (feeLimit > 0) rawData.addProperty("fee_limit", feeLimit);
        byte[] raw = rawData.toString().getBytes(StandardCharsets.UTF_8);
        JsonObject tx = new JsonObject();
        tx.addProperty("visible", false);
        tx.addProperty("txID", Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(raw)));
        tx.add("raw_data", rawData);
        tx.addProperty("raw_data_hex", Hex.toHexString(raw));
        return tx;
    }

    /** The 41... address whose key made the 65-byte signature (r, s, recovery id) of hash. */
    private static String recover(byte[] signature, byte[] hash) {
        if (signature.length != 65) return null;
        int recId = signature[64] >= 27 ? signature[64] - 27 : signature[64];
        ECDSASignature sig = new ECDSASignature(new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)));
        BigInteger publicKey = recId < 0 || recId > 3 ? null : Sign.recoverFromSignature(recId, sig, hash);
        return publicKey == null ? null : "41" + Keys.getAddress(publicKey);
    }

    private static long netWeight() {
        long sum = OTHERS_WEIGHT;
        for (Account a : ACCOUNTS.values()) sum += a.frozenBandwidth / 1_000_000;
        return sum;
    }

    private static long energyWeight() {
        long sum = OTHERS_WEIGHT;
        for (Account a : ACCOUNTS.values()) sum += a.frozenEnergy / 1_000_000;
        return sum;
    }

    private static long netLimit(Account a) {
        return a.frozenBandwidth / 1_000_000 * TOTAL_NET_LIMIT / netWeight();
    }

    private static long energyLimit(Account a) {
        return a.frozenEnergy / 1_000_000 * TOTAL_ENERGY_LIMIT / energyWeight();
    }

    private static JsonObject frozen(long amount, long expire) {
        JsonObject json = new JsonObject();
        json.addProperty("frozen_balance", amount);
        json.addProperty("expire_time", expire);
        return json;
    }

    private static JsonObject result(boolean ok) {
        JsonObject json = new JsonObject();
        json.addProperty("result", ok);
        return json;
    }

    private static Account account(String hex, boolean create) {
        return create ? ACCOUNTS.computeIfAbsent(hex, h -> new Account()) : ACCOUNTS.get(hex);
    }

    /** An address as lower-case hex 41...; a Base58 T... address is decoded first. */
    private static String hex(String address) {
        if (address.startsWith("T")) {
            byte[] decoded = org.bitcoinj.core.Base58.decodeChecked(address);
            return Hex.toHexString(decoded);
        }
        return address.toLowerCase();
    }
}
