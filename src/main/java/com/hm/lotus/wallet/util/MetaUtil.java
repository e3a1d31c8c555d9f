/*
 * Maps a chain name to bitcoinj mainnet NetworkParameters for Bitcoin, Dogecoin and Litecoin;
 * "Solana" gets the Litecoin parameters, any other name yields null, and a null name throws
 * NullPointerException from the string switch.
 */
package com.hm.lotus.wallet.util;

import com.hm.lotus.wallet.network.DogecoinMainNetParams;
import com.hm.lotus.wallet.network.LitecoinMainNetParams;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;

public class MetaUtil {

    public static NetworkParameters getNetWork(String chn){
        NetworkParameters np = null;
        switch (chn){
            case "Bitcoin":
                np = MainNetParams.get();
                break;
            case "Dogecoin":
                np = DogecoinMainNetParams.get();
                break;
            case "Litecoin":
                np = LitecoinMainNetParams.get();
                break;
            case "Solana":
                np = LitecoinMainNetParams.get();
                break;
        }
        return np;
    }

}
