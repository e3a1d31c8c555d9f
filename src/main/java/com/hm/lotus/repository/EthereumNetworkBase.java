package com.hm.lotus.repository;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An EVM network the wallet knows: name, coin symbol, JSON-RPC node and chain id. The networks
 * are those of the app's EVM wallet types, looked up by chain id.
 */
public class EthereumNetworkBase {
    public final String name;
    public final String symbol;
    /**
     * Not final, so a test can point a network at a local node.
     */
    public String rpcServerUrl;
    public final long chainId;

    private static final Map<Long, NetworkInfo> networkMap = new LinkedHashMap<>();

    static {
        add(new NetworkInfo("Ethereum", "ETH", "https://mainnet.infura.io/v3/YOUR_INFURA_PROJECT_ID", 1));
        add(new NetworkInfo("HECO", "HT", "https://http-mainnet.hecochain.com", 128));
        add(new NetworkInfo("BSC", "BNB", "https://bsc-dataseed.binance.org", 56));
        add(new NetworkInfo("OKExChain", "OKT", "https://exchainrpc.okex.org", 66));
        add(new NetworkInfo("Polygon", "MATIC", "https://matic-mainnet.chainstacklabs.com", 137));
        add(new NetworkInfo("Arbitrum", "ETH", "https://arbitrum-mainnet.infura.io/v3/YOUR_INFURA_PROJECT_ID", 42161));
        add(new NetworkInfo("KCC", "KCS", "https://rpc-mainnet.kcc.network", 321));
        add(new NetworkInfo("Gatechain", "GT", "https://evm.gatenode.cc", 86));
        add(new NetworkInfo("Bitgert", "BRISE", "https://chainrpc.com", 32520));
    }

    protected EthereumNetworkBase(String name, String symbol, String rpcServerUrl, long chainId) {
        this.name = name;
        this.symbol = symbol;
        this.rpcServerUrl = rpcServerUrl;
        this.chainId = chainId;
    }

    private static void add(NetworkInfo networkInfo) {
        networkMap.put(networkInfo.chainId, networkInfo);
    }

    /**
     * The network with this chain id, or null when the wallet does not know it.
     */
    public static NetworkInfo getNetworkByChain(long chainId) {
        return networkMap.get(chainId);
    }
}
