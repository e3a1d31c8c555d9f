// Stand-in for the Bitcoin-style explorer APIs (Api.API_SERVER_BTC "unspent",
// Api.API_SERVER_BTC_FEE, Api.API_SERVER_BTC_PUBLISH "service/tx/publish") for BTC, LTC and DOGE,
// which can't be had here. It keeps the unspent outputs of each network by output script; a
// published transaction is parsed with bitcoinj, each input's script run against the output it
// spends, and only then are the inputs spent and the new outputs kept.
package com.hm.lotus.stub.chain;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.SegwitAddress;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bouncycastle.util.encoders.Hex;

public class UtxoNode {
    private static final MainNetParams PARAMS = MainNetParams.get();

    /** An unspent output: its network ("btc", "ltc", "doge"), script and value in satoshis. */
    private static class Output {
        final String network;
        final byte[] script;
        final long value;

        Output(String network, byte[] script, long value) {
            this.network = network;
            this.script = script;
            this.value = value;
        }
    }

    /** Unspent outputs by "txid:index", in the order they were made. */
    private static final Map<String, Output> UNSPENT = new LinkedHashMap<>();
    /** Fee rate in satoshis per byte that the fee API recommends. */
    private static final int FEE_RATE = 30;

    /** Adds an unspent output of this many satoshis paying to the address (BTC, LTC or DOGE). */
    public static synchronized void fund(String address, long satoshis) {
        byte[] txid = new byte[32];
        new SecureRandom().nextBytes(txid);
        String[] owner = scriptOf(address);
        UNSPENT.put(Sha256Hash.wrap(txid) + ":0", new Output(owner[0], Hex.decode(owner[1]), satoshis));
    }

    /** The sum of the address's unspent outputs. */
    public static synchronized long balance(String address) {
        long sum = 0;
        for (JsonObject o : outputsOf(address)) sum += o.get("value").getAsLong();
        return sum;
    }

    /** The answer to POST unspent (form field active: the addresses, split by |). */
    public static synchronized String unspent(String active) {
        JsonArray list = new JsonArray();
        for (String address : active.split("\\|")) {
            for (JsonObject o : outputsOf(address)) list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("notice", "");
        answer.add("unspent_outputs", list);
        return answer.toString();
    }

    /** The answer to GET of the fee URL, in satoshis per byte. */
    public static synchronized String fees() {
        JsonObject answer = new JsonObject();
        answer.addProperty("fastestFee", FEE_RATE);
        answer.addProperty("halfHourFee", FEE_RATE);
        answer.addProperty("hourFee", Math.max(1, FEE_RATE * 3 / 4));
        return answer.toString();
    }

    /** The answer to POST service/tx/publish (form field rawhex): the txid in data, or an error. */
    public static synchronized String publish(String rawHex) {
        JsonObject answer = new JsonObject();
        try {
            answer.addProperty("data", accept(rawHex));
            answer.addProperty("err_no", 0);
        } catch (Exception e) {
            answer.addProperty("err_no", 1);
            answer.addProperty("err_msg", String.valueOf(e.getMessage()));
        }
        return answer.toString();
    }

    private static String accept(String rawHex) {
        Transaction tx = new Transaction(PARAMS, Hex.decode(rawHex));
        if (tx.getInputs().isEmpty() || tx.getOutputs().isEmpty()) throw new IllegalArgumentException("no inputs or no outputs");
        long in = 0;
        String network = null;
        Set<String> spent = new HashSet<>();
        for (int i = 0; i < tx.getInputs().size(); i++) {
            TransactionInput input = tx.getInput(i);
            TransactionOutPoint point = input.getOutpoint();
            String id = point.getHash() + ":" + point.getIndex();
            Output output = UNSPENT.get(id);
            if (output == null || !spent.add(id)) throw new IllegalArgumentException("missing or spent input " + id);
            if (network != null && !network.equals(output.network)) throw new IllegalArgumentException("inputs of two networks");
            network = output.network;
            input.getScriptSig().correctlySpends(tx, i, null, Coin.valueOf(output.value), new Script(output.script), Script.ALL_VERIFY_FLAGS);
            in += output.value;
        }
        long out = 0;
        for (TransactionOutput output : tx.getOutputs()) {
            if (output.getValue().value <= 0) throw new IllegalArgumentException("output without value");
            out += output.getValue().value;
        }
        if (out > in) throw new IllegalArgumentException("outputs exceed inputs");
        for (String id : spent) UNSPENT.remove(id);
        String txid = tx.getTxId().toString();
        for (TransactionOutput output : tx.getOutputs()) {
            UNSPENT.put(txid + ":" + output.getIndex(), new Output(network, output.getScriptBytes(), output.getValue().value));
        }
        return txid;
    }

    private static List<JsonObject> outputsOf(String address) {
        String[] owner = scriptOf(address);
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Output> e : UNSPENT.entrySet()) {
            Output o = e.getValue();
            if (!o.network.equals(owner[0]) || !Hex.toHexString(o.script).equals(owner[1])) continue;
            String[] point = e.getKey().split(":");
            JsonObject json = new JsonObject();
            json.addProperty("tx_hash", Hex.toHexString(Sha256Hash.wrap(point[0]).getReversedBytes()));
            json.addProperty("tx_hash_big_endian", point[0]);
            json.addProperty("tx_output_n", Integer.parseInt(point[1]));
            json.addProperty("script", Hex.toHexString(o.script));
            json.addProperty("value", o.value);
            json.addProperty("confirmations", 6);
            list.add(json);
        }
        return list;
    }

    /**
     * The network and output script (hex) of a Base58 address, by its version byte: 0 / 5 for
     * BTC, 48 / 50 for LTC, 30 / 22 for DOGE (pay to key hash / pay to script hash); bc1 for BTC
     * SegWit.
     */
    private static String[] scriptOf(String address) {
        if (address.toLowerCase().startsWith("bc1")) {
            return new String[]{"btc", Hex.toHexString(ScriptBuilder.createOutputScript(SegwitAddress.fromBech32(PARAMS, address)).getProgram())};
        }
        byte[] decoded = Base58.decodeChecked(address);
        if (decoded.length != 21) throw new IllegalArgumentException("not an address: " + address);
        byte[] hash = new byte[20];
        System.arraycopy(decoded, 1, hash, 0, 20);
        int version = decoded[0] & 0xff;
        switch (version) {
            case 0:
                return new String[]{"btc", Hex.toHexString(ScriptBuilder.createP2PKHOutputScript(hash).getProgram())};
            case 48:
                return new String[]{"ltc", Hex.toHexString(ScriptBuilder.createP2PKHOutputScript(hash).getProgram())};
            case 30:
                return new String[]{"doge", Hex.toHexString(ScriptBuilder.createP2PKHOutputScript(hash).getProgram())};
            case 5:
                return new String[]{"btc", Hex.toHexString(ScriptBuilder.createP2SHOutputScript(hash).getProgram())};
            case 50:
                return new String[]{"ltc", Hex.toHexString(ScriptBuilder.createP2SHOutputScript(hash).getProgram())};
            case 22:
                return new String[]{"doge", Hex.toHexString(ScriptBuilder.createP2SHOutputScript(hash).getProgram())};
            default:
                throw new IllegalArgumentException("unknown address version " + version);
        }
    }
}
