// Part of the stand-in for the app's API server (see StubServer): each chain's coins and the ones
// a user shows per address, balances (read from the chain stand-ins in the same process, the
// Filecoin node's for FIL), the transfers the app reports, block explorers, and coin/block/node,
// which hands Filecoin node calls on to FilecoinNode.
package com.hm.lotus.stub.server;

import com.google.gson.JsonParser;
import com.hm.lotus.stub.chain.EvmNode;
import com.hm.lotus.stub.chain.SolanaNode;
import com.hm.lotus.stub.chain.TronNode;
import com.hm.lotus.stub.chain.UtxoNode;
import com.hm.lotus.stub.server.StubServer.Failure;
import com.hm.lotus.stub.server.StubServer.Ok;
import com.hm.lotus.stub.server.StubServer.Req;
import com.hm.lotus.stub.server.StubServer.Route;
import com.hm.lotus.wallet.util.WalletUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.hm.lotus.stub.server.StubServer.map;
import static com.hm.lotus.stub.server.StubServer.refuse;

class Wallets {
    private static final String FILECOIN = "Filecoin";
    private static final int PAGE = 10;

    private final StubServer server;
    /** Every transfer reported, oldest first, with the user who reported it under "user". */
    private final List<Map<String, Object>> records = new ArrayList<>();

    Wallets(StubServer server) {
        this.server = server;
    }

    void routes(Map<String, Route> routes) {
        routes.put("coin/list", this::coinList);
        routes.put("coin/type/list", this::typeList);
        routes.put("coin/type/set", req -> {
            coin(req.p("block_type"), req.p("token"));
            assets(req.user(), req.p("block_type"), req.p("address")).add(req.p("token"));
            return new Ok(null, "Asset added");
        });
        routes.put("coin/type/remove", req -> {
            refuse(coin(req.p("block_type"), req.p("token")).get("main") != null, "The chain's own coin stays in the list");
            assets(req.user(), req.p("block_type"), req.p("address")).remove(req.p("token"));
            return new Ok(null, "Asset removed");
        });
        routes.put("coin/record/set", this::recordSet);
        routes.put("coin/record", this::coinRecord);
        routes.put("coin/activity/record", req -> Seed.list("explorers", req.p("block_type")));
        routes.put("coin/block/node", req -> {
            refuse(!FILECOIN.equals(req.p("type")), "No node for " + req.p("type"));
            return server.node.call(req.p("node"), JsonParser.parseString(req.p("params")).getAsJsonArray());
        });
    }

    /**
     * The balance of address in coin (the chain's own or a token, by contract) on block, in whole
     * coins by the coin's decimals: from the chain stand-in of block in this process, which holds
     * nothing when none runs beside this server (and Polkadot has none).
     */
    private BigDecimal balance(String block, String address, Map<String, Object> coin) {
        String contract = (String) coin.get("contract");
        boolean token = !contract.isEmpty();
        try {
            BigInteger units;
            switch (block) {
                case FILECOIN:
                    units = token ? BigInteger.ZERO : server.node.balance(address);
                    break;
                case "Bitcoin":
                case "Litecoin":
                case "Dogecoin":
                    units = BigInteger.valueOf(token ? 0 : UtxoNode.balance(address));
                    break;
                case "TRON":
                    units = token ? TronNode.tokenBalance(contract, address) : BigInteger.valueOf(TronNode.balance(address));
                    break;
                case "Solana":
                    units = BigInteger.valueOf(token ? SolanaNode.tokenBalance(contract, address) : SolanaNode.balance(address));
                    break;
                default:
                    units = BigInteger.ZERO;
                    for (int i = 0; i < 16; i++) {
                        long chainId = WalletUtil.getChainId(i);
                        if (chainId != 0 && WalletUtil.getBlock(i, false).equals(block)) {
                            EvmNode node = EvmNode.chain(chainId);
                            units = token ? node.tokenBalance(contract, address) : node.balance(address);
                        }
                    }
            }
            return new BigDecimal(units, ((Number) coin.get("decimals")).intValue()).stripTrailingZeros();
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * The coins of block that the list shows for address: the chain's own coin, then those added.
     */
    private List<Map<String, Object>> shown(Accounts.User user, String block, String address) {
        Set<String> added = user == null ? Collections.emptySet() : assets(user, block, address);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> coin : Seed.list("coins", block)) {
            if (coin.get("main") != null || added.contains(token(coin))) {
                shown.add(coin);
            }
        }
        return shown;
    }

    private Object coinList(Req req) {
        String block = req.p("block_type");
        String address = req.p("address");
        BigDecimal rate = new BigDecimal(Seed.string("rate"));
        BigDecimal sum = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        String mainPrice = "0";
        for (Map<String, Object> coin : shown(req.user, block, address)) {
            BigDecimal price = new BigDecimal((String) coin.get("price"));
            BigDecimal balance = balance(block, address, coin);
            BigDecimal usd = balance.multiply(price).setScale(2, RoundingMode.HALF_UP);
            sum = sum.add(usd);
            if (coin.get("main") != null) {
                mainPrice = price.toPlainString();
            }
            list.add(map("name", coin.get("name"), "symbol", coin.get("symbol"), "logo", coin.get("logo"),
                    "account_address", coin.get("contract"), "selected", "1",
                    "price_USD", price.toPlainString(), "price_CNY", cents(price.multiply(rate)),
                    "change_percent", coin.get("change"), "balance", balance.toPlainString(),
                    "balance_USD", usd.toPlainString(), "balance_CNY", cents(usd.multiply(rate)),
                    "token", token(coin), "wei", String.valueOf(((Number) coin.get("decimals")).intValue())));
        }
        for (Map<String, Object> item : list) {
            item.put("main_money", mainPrice);
        }
        int tips = req.user == null ? 0 : req.user.messages.size();
        return map("count", map("rate", rate.toPlainString(), "balance_sum_USD", sum.toPlainString(),
                "balance_sum_CNY", cents(sum.multiply(rate)),
                "tips_sum", String.valueOf(tips)), "list", list);
    }

    /**
     * The coins of block_type, each marked selected when the list shows it for address; name
     * searches the symbol, account_address the contract.
     */
    private Object typeList(Req req) {
        String block = req.p("block_type");
        List<Map<String, Object>> shown = shown(req.user, block, req.p("address"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> coin : Seed.list("coins", block)) {
            String symbol = (String) coin.get("symbol");
            String contract = (String) coin.get("contract");
            if (!symbol.toLowerCase().contains(req.p("name").toLowerCase())
                    || !req.p("account_address").isEmpty() && !contract.equalsIgnoreCase(req.p("account_address"))) {
                continue;
            }
            list.add(map("symbol", symbol, "logo", coin.get("logo"), "token", token(coin),
                    "account_address", contract, "selected", shown.contains(coin)));
        }
        return list;
    }

    private Object recordSet(Req req) throws Failure {
        Accounts.User user = req.user();
        refuse(req.p("hash").isEmpty() || req.p("from").isEmpty() || req.p("to").isEmpty(), "Transfer incomplete");
        BigDecimal value = new BigDecimal(req.p("value").isEmpty() ? "0" : req.p("value"));
        Map<String, Object> record = map("user", user, "from", req.p("from"), "to", req.p("to"), "hash", req.p("hash"),
                "value", value.toPlainString(), "coin_type", req.p("coin_type"), "gasPrice", req.p("gasPrice"),
                "time", req.p("timeStampint"), "contract", req.p("contract_address"), "block", req.p("block_type"));
        records.add(record);
        return new Ok(null, "Transfer recorded");
    }

    /** Transfers to or from address of one coin, newest first, ten a page from page 1. */
    private Object coinRecord(Req req) {
        String address = req.p("address");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Map<String, Object> record = records.get(i);
            if ((address.equalsIgnoreCase((String) record.get("from")) || address.equalsIgnoreCase((String) record.get("to")))
                    && req.p("block_type").equals(record.get("block"))
                    && req.p("contract_address").equalsIgnoreCase((String) record.get("contract"))) {
                list.add(record(record, address));
            }
        }
        int page = Math.max(1, Integer.parseInt(req.p("page").isEmpty() ? "1" : req.p("page")));
        return list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE));
    }

    /** The transfers a user reported, newest first, as the message center lists them. */
    List<Map<String, Object>> records(Accounts.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).get("user") == user) {
                list.add(record(records.get(i), (String) records.get(i).get("from")));
            }
        }
        return list;
    }

    /**
     * A record as CoinRecordEntity reads it, seen from address. Status 5 is a Filecoin message
     * the node applied, 1 one still waiting (other chains are not watched here).
     */
    private Map<String, Object> record(Map<String, Object> record, String address) {
        String block = (String) record.get("block");
        boolean in = address.equalsIgnoreCase((String) record.get("to"))
                && !address.equalsIgnoreCase((String) record.get("from"));
        Long height = FILECOIN.equals(block) ? server.node.height((String) record.get("hash")) : null;
        String price = "0";
        for (Map<String, Object> coin : Seed.list("coins", block)) {
            if (((String) coin.get("contract")).equalsIgnoreCase((String) record.get("contract"))) {
                price = (String) coin.get("price");
            }
        }
        String time = (String) record.get("time");
        if (time.matches("\\d+")) {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(time)));
        }
        return map("from", record.get("from"), "to", record.get("to"), "show_address", record.get(in ? "from" : "to"),
                "hash", record.get("hash"), "value", record.get("value"), "coin_type", record.get("coin_type"),
                "gasPrice", record.get("gasPrice"), "timeStamp", time, "blockNumber", height == null ? "" : height.toString(),
                "block_name", block, "price_USD", cents(new BigDecimal((String) record.get("value")).multiply(new BigDecimal(price))),
                "status", height != null ? 5 : 1, "is_flow", in ? 1 : 0, "type", 0);
    }

    private static String cents(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Set<String> assets(Accounts.User user, String block, String address) {
        return user.assets.computeIfAbsent(block + "|" + address.toLowerCase(), k -> new LinkedHashSet<>());
    }

    private static Map<String, Object> coin(String block, String token) throws Failure {
        for (Map<String, Object> coin : Seed.list("coins", block)) {
            if (token(coin).equals(token)) {
                return coin;
            }
        }
        throw new Failure("Unknown asset " + token);
    }

    /** The token id of a coin: its contract, or its symbol for the chain's own coin. */
    private static String token(Map<String, Object> coin) {
        String contract = (String) coin.get("contract");
        return contract.isEmpty() ? (String) coin.get("symbol") : contract;
    }
}
