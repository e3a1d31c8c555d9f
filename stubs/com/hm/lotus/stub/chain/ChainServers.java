// Stand-in for the chain servers the wallet talks to, which can't be had here: EVM JSON-RPC nodes
// (EvmNode), the Bitcoin-style unspent / fee / publish APIs (UtxoNode), a Solana JSON-RPC node
// (SolanaNode), a Tron full node (TronNode), the WalletConnect v1 bridge (WalletConnectBridge) and
// the DApp site. One HttpServer on 127.0.0.1 serves the HTTP ones by path:
//   POST /evm/{chainId}              EVM JSON-RPC of that chain
//   POST /unspent                    unspent outputs (form field active)
//   POST /service/tx/publish         publish a signed BTC / LTC / DOGE transaction (form rawhex)
//   GET  /api/v1/fees/recommended    fee rates
//   POST /wallet/{method}            Tron
//   POST /                           Solana JSON-RPC
//   GET  anything else               the DApp page, which uses the wallet's provider
// The addresses in the code stay as they are; pointApp(baseUrl) is the one setting that points
// this JVM's app at the stand-ins. Run on its own: java com.hm.lotus.stub.chain.ChainServers
// [httpPort [bridgePort]] (0 or nothing: free ports), which prints the URLs.
package com.hm.lotus.stub.chain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.lotus.app.WebUrlConstant;
import com.hm.lotus.app.api.Api;
import com.hm.lotus.repository.EthereumNetworkBase;
import com.hm.lotus.stub.Http;
import com.hm.lotus.wallet.util.WalletUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import org.tron.walletserver.TronWalletManager;

public class ChainServers {

    /** A JSON-RPC error: code and message. */
    public static class RpcError extends Exception {
        final int code;

        public RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Rpc {
        JsonElement call(String method, JsonArray params) throws RpcError;
    }

    private static final String DAPP_PAGE = "<!doctype html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>DApp</title></head><body>"
            + "<h3>DApp</h3><p>Account: <span id=\"account\">-</span></p><p>Chain: <span id=\"chain\">-</span></p>"
            + "<p>Balance: <span id=\"balance\">-</span></p>"
            + "<button id=\"connect\">Connect</button> <button id=\"sign\">Sign</button> <button id=\"send\">Send 0.001</button>"
            + "<p id=\"result\"></p><script>"
            + "var eth=window.ethereum,acct=null;function out(id,v){document.getElementById(id).textContent=v;}"
            + "function fail(e){out('result','error: '+(e&&e.message||e));}"
            + "function hex(s){var h='0x';for(var i=0;i<s.length;i++)h+=('0'+s.charCodeAt(i).toString(16)).slice(-2);return h;}"
            + "document.getElementById('connect').onclick=function(){if(!eth)return fail('no wallet provider');"
            + "eth.request({method:'eth_requestAccounts'}).then(function(a){acct=a[0];out('account',acct);return eth.request({method:'eth_chainId'});})"
            + ".then(function(c){out('chain',parseInt(c,16));return eth.request({method:'eth_getBalance',params:[acct,'latest']});})"
            + ".then(function(b){out('balance',String(parseInt(b,16)/1e18));}).catch(fail);};"
            + "document.getElementById('sign').onclick=function(){eth.request({method:'personal_sign',params:[hex('Hello from the DApp'),acct]})"
            + ".then(function(s){out('result','signature: '+s);}).catch(fail);};"
            + "document.getElementById('send').onclick=function(){var to=new URLSearchParams(location.search).get('to')||acct;"
            + "eth.request({method:'eth_sendTransaction',params:[{from:acct,to:to,value:'0x38d7ea4c68000'}]})"
            + ".then(function(h){out('result','transaction: '+h);}).catch(fail);};"
            + "</script></body></html>";

    private final HttpServer http;
    private final WalletConnectBridge bridge;

    private ChainServers(HttpServer http, WalletConnectBridge bridge) {
        this.http = http;
        this.bridge = bridge;
    }

    /** Starts the HTTP servers and the bridge on 127.0.0.1 (port 0: a free one). */
    public static ChainServers start(int httpPort, int bridgePort) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        mount(http);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return new ChainServers(http, new WalletConnectBridge(bridgePort));
    }

    /** http://127.0.0.1:port, the base of every HTTP stand-in. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** ws://127.0.0.1:port, the bridge a wc: code names. */
    public String bridgeUrl() {
        return "ws://127.0.0.1:" + bridge.port();
    }

    public void stop() throws IOException {
        http.stop(0);
        bridge.stop();
    }

    /** Adds the chain stand-ins' paths to a server. */
    public static void mount(HttpServer server) {
        server.createContext("/evm/", guard(ex -> {
            String path = ex.getRequestURI().getPath();
            EvmNode node = EvmNode.chain(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
            rpc(ex, node::call);
        }));
        server.createContext("/wallet/", guard(ex -> Http.reply(ex, 200, "application/json",
                TronNode.call(ex.getRequestURI().getPath().substring("/wallet/".length()),
                        JsonParser.parseString(body(ex)).getAsJsonObject()).toString())));
        server.createContext("/unspent", guard(ex -> Http.reply(ex, 200, "application/json", UtxoNode.unspent(Http.form(body(ex)).get("active")))));
        server.createContext("/service/tx/publish", guard(ex -> Http.reply(ex, 200, "application/json", UtxoNode.publish(Http.form(body(ex)).get("rawhex")))));
        server.createContext("/api/v1/fees/recommended", guard(ex -> Http.reply(ex, 200, "application/json", UtxoNode.fees())));
        server.createContext("/", guard(ex -> {
            if ("POST".equals(ex.getRequestMethod())) rpc(ex, SolanaNode::call);
            else Http.reply(ex, 200, "text/html; charset=utf-8", DAPP_PAGE);
        }));
    }

    /** Points the app in this JVM at the stand-ins under base (http://127.0.0.1:port). */
    public static void pointApp(String base) {
        Api.API_SERVER_BTC = base + "/";
        Api.API_SERVER_BTC_PUBLISH = base + "/";
        Api.API_SERVER_BTC_FEE = base + "/api/v1/fees/recommended";
        Api.API_SERVER_SOL = base + "/";
        Api.API_MARKETDAPP = base;
        WebUrlConstant.MARKET_DAPP = base;
        WebUrlConstant.MARKET_DAPP_URL = base + "/#/pages/detail/Detail?ch=";
        TronWalletManager.NODE_URL = base;
        for (int block = 0; block < 16; block++) {
            long chainId = WalletUtil.getChainId(block);
            if (chainId != 0) EthereumNetworkBase.getNetworkByChain(chainId).rpcServerUrl = base + "/evm/" + chainId;
        }
    }

    public static void main(String[] args) throws IOException {
        ChainServers servers = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("chain stand-ins: " + servers.baseUrl() + " (EVM " + servers.baseUrl() + "/evm/{chainId}), "
                + "WalletConnect bridge: " + servers.bridgeUrl());
    }

    /** Answers a JSON-RPC request, or a batch of them. */
    private static void rpc(HttpExchange ex, Rpc rpc) throws IOException {
        JsonElement request = JsonParser.parseString(body(ex));
        JsonElement answer;
        if (request.isJsonArray()) {
            JsonArray answers = new JsonArray();
            for (JsonElement one : request.getAsJsonArray()) answers.add(rpcOne(one.getAsJsonObject(), rpc));
            answer = answers;
        } else {
            answer = rpcOne(request.getAsJsonObject(), rpc);
        }
        Http.reply(ex, 200, "application/json", answer.toString());
    }

    private static JsonObject rpcOne(JsonObject request, Rpc rpc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("jsonrpc", "2.0");
        answer.add("id", request.has("id") ? request.get("id") : JsonNull.INSTANCE);
        try {
            JsonArray params = request.has("params") && request.get("params").isJsonArray() ? request.getAsJsonArray("params") : new JsonArray();
            JsonElement result = rpc.call(request.get("method").getAsString(), params);
            answer.add("result", result == null ? JsonNull.INSTANCE : result);
        } catch (RpcError e) {
            answer.add("error", error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            answer.add("error", error(-32602, "invalid params: " + e));
        }
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    /** Answers a CORS preflight; a failed handler answers 500 with the failure as text. */
    private static HttpHandler guard(HttpHandler handler) {
        return ex -> {
            try {
                if ("OPTIONS".equals(ex.getRequestMethod())) {
                    ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
                    ex.getResponseHeaders().set("Access-Control-Allow-Headers", "Content-Type");
                    ex.sendResponseHeaders(204, -1);
                    ex.close();
                    return;
                }
                handler.handle(ex);
            } catch (Exception e) {
                Http.reply(ex, 500, "text/plain", String.valueOf(e));
            }
        };
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }
}
