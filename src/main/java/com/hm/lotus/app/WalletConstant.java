/*
 * Pairs each supported chain's display name (X) with its ticker (XABB) and lists minimum gas
 * amounts per chain as decimal strings. Arbitrum and Ethereum share the ticker "ETH", so a ticker
 * alone does not identify a chain. Gas values are strings that callers must parse, and their units
 * are not stated here.
 */
package com.hm.lotus.app;

public class WalletConstant {
    /**
     * ? 支持币种
     */
    public static final String TRX = "TRON";
    public static final String TRXABB = "TRX";

    public static final String FIL = "Filecoin";
    public static final String FILABB = "FIL";

    //平台币
    public static final String OKEX = "OKExChain";
    public static final String OKEXABB = "OKT";
    //平台币
    public static final String KCC = "KCC";
    public static final String KCCABB = "KCS";
    //平台币
    public static final String HECO = "HECO";
    public static final String HECOABB = "HT";
    //平台币
    public static final String BSC = "BSC";
    public static final String BSCABB = "BNB";

    public static final String EVM = "Bitgert";
    public static final String EVMABB = "BRISE";

    public static final String ETH = "Ethereum";
    public static final String ETHABB = "ETH";

    public static final String ARBITRUM = "Arbitrum";
    /**
     * Same value as ETHABB, so a map keyed by ticker would keep only one of the two chains.
     */
    public static final String ARBITRUMABB = "ETH";

    public static final String POLYGON = "Polygon";
    public static final String POLYGONABB = "MATIC";

    //币
    public static final String SOL = "Solana";
    public static final String SOLABB = "SOL";

    //币
    public static final String DOT = "Polkadot";
    public static final String DOTABB = "DOT";

    //币
    public static final String BTC = "Bitcoin";
    public static final String BTCABB = "BTC";
    public static final String LTC = "Litecoin";
    public static final String LTCABB = "LTC";
    public static final String DOGE = "Dogecoin";
    public static final String DOGEABB = "DOGE";

    //平台币
    public static final String GATE = "Gatechain";
    public static final String GATEABB = "GT";



    /**
     * ? 最小GAS
     */
    public static final String EthGas = "25200";
    public static final String BtcGas = "100000000";
    public static final String BNBGas = "100000";
    public static final String FilGas = "1000000";

    public static final String OKTBGas = "200000";
    /**
     * Solana's minimum is "1", far below the other chains' values.
     */
    public static final String SolGas = "1";

}
