package com.hm.lotus.repository;

/**
 * One of the EVM networks of EthereumNetworkBase, as the screens hold it.
 */
public class NetworkInfo extends EthereumNetworkBase {

    public NetworkInfo(String name, String symbol, String rpcServerUrl, long chainId) {
        super(name, symbol, rpcServerUrl, chainId);
    }
}
