/*
 * Holds the base addresses that ApiProxy gives to its Retrofit services, plus short names equal to
 * the Domain-Name header values on some ApiService calls.
 */
package com.hm.lotus.app.api;

public class Api {
    /**
     * Address fields are not final; ApiProxy reads each only when first building its cached
     * service.
     */
    public static String API_SERVER = "https://api.walletapp.example/";
    public static final String API_SERVER_NAME = "honor";
    public static String API_SERVER_BTC = "https://blockchain.info/";
    public static final String API_SERVER_BTC_NAME = "honor_btc";
    public static String API_SERVER_BTC_FEE = "https://bitcoinfees.earn.com/api/v1/fees/recommended";
    public static String API_SERVER_BTC_PUBLISH = "https://btc-old.btc.com/";
    public static String API_MARKETDAPP = "https://dapp.walletapp.example";
    public static final String API_CAHIN_BTC_NAME = "honor_blockchain";
    public static String API_SERVER_SOL = "https://api.mainnet-beta.solana.com";
    public static final String API_CAHIN_SOL_NAME = "honor_solana";
}
