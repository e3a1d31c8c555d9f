package com.hm.lotus.market.web3j;

import com.hm.lotus.wallet.util.WalletUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;

import org.tron.common.base.BaseDataCallBack;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Convert;

/**
 * Chain queries over web3j for the EVM networks.
 */
public class TokenRepository {

    /**
     * A client of the node of the network with this chain id.
     */
    public static Web3j getWeb3jService(long chainId) {
        return Web3j.build(new HttpService(WalletUtil.getNetworkNodeRPC(chainId)));
    }

    /**
     * The node's current gas price in wei, or null when the node can't be asked. Blocks, so it is
     * called off the main thread.
     */
    public static BigInteger getGasPrice(Web3j web3j) {
        try {
            return web3j.ethGasPrice().send().getGasPrice();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks for the latest balance of address off the main thread and hands it, in whole coins
     * (ether, not wei) as a plain decimal string, to the callback on the main thread. A failed
     * request is only logged.
     */
    public static void getBalance(Web3j web3j, String address, BaseDataCallBack<String> callBack) {
        Single.fromCallable(() -> web3j.ethGetBalance(address, DefaultBlockParameterName.LATEST).send().getBalance())
                .map(wei -> Convert.fromWei(wei.toString(), Convert.Unit.ETHER).toPlainString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::getData, Throwable::printStackTrace)
                .isDisposed();
    }
}
