/*
 * Static helpers that tie an integer block class to chain data: display names and symbols, EVM
 * chain ids, gas prices, key derivation paths, and the icon and layouts shown for a wallet. The
 * block class is an index into the name and abb tables, and the same number picks the branch in
 * getGwei, setIcon, getChainId and getKeyPath, so those switches and tables must stay aligned.
 * Checks for 0x-prefixed hex addresses and Bitcoin mainnet addresses, plus an RPC URL lookup by
 * chain id, complete the set.
 */
package com.hm.lotus.wallet.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hm.lotus.R;
import com.hm.lotus.market.web3j.TokenRepository;
import com.hm.lotus.repository.EthereumNetworkBase;
import com.hm.lotus.util.BalanceUtil;

import java.math.BigInteger;
import java.math.RoundingMode;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;
import org.web3j.protocol.Web3j;
import org.web3j.utils.Numeric;

public class WalletUtil {
    /**
     * Parallel to abb: index i is block class i, from 0 to 15, so both arrays need the same length
     * and order. Arbitrum at index 8 reuses the symbol ETH.
     */
    private static String[] name = new String[]{
            "Bitcoin","Ethereum","Filecoin","HECO","BSC","TRON","OKExChain","Polygon","Arbitrum","Dogecoin","Litecoin","Polkadot","Solana","KCC","Gatechain","Bitgert"
    };
    private static String[] abb = new String[]{
            "BTC", "ETH", "FIL","HT","BNB","TRX","OKT","MATIC","ETH","DOGE","LTC","DOT","SOL","KCS","GT","BRISE"
    };
    public static boolean isETHValidAddress(String addr){
        // Requires the 0x prefix here; the shared check below would also accept a bare hex string.
        if(addr.equals("")||!addr.startsWith("0x")){
            return false;
        }else{
            return isValidAddress(addr);
        }
    }
    /**
     * Valid when the text after an optional 0x prefix parses as hex and has exactly 40 characters,
     * the size of a 20-byte address.
     */
    private static boolean isValidAddress(String input) {
        String cleanInput = Numeric.cleanHexPrefix(input);

        try {
            // Parsed only to see whether it throws; the value itself is discarded.
            Numeric.toBigIntNoPrefix(cleanInput);
        } catch (NumberFormatException e) {
            return false;
        }

        return cleanInput.length() == 40;
    }

    public static boolean isBTCValidAddress(String address) {
        // Only Bitcoin mainnet parameters are used, so addresses are judged against Bitcoin
        // mainnet version bytes and prefixes only.
        NetworkParameters params = MainNetParams.get();
        try{
            Address addr = Address.fromString(params, address);
            return addr != null;
        }catch (Exception e){
            return false;
        }
    }

    public static String getBlock(int i, boolean isShort){
        // -1 means no chain and gives an empty string; any other value indexes the tables
        // directly, so a value outside 0 to 15 throws ArrayIndexOutOfBoundsException. For example,
        // getBlock(12, true) returns SOL and getBlock(12, false) returns Solana.
        if(i==-1){
            return "";
        }else if(isShort){
            return abb[i];
        }else {
            return name[i];
        }
    }

    /**
     * Takes longer display names than the name table uses, such as Binance Smart Chain, Huobi Eco
     * Chain, OEC, Gate and Kucoin, and returns the symbol; unmatched names return null, and a null
     * argument throws NullPointerException.
     */
    public static String getBlockNameAbb(String name){
        switch (name){
            case "TRON":
                return "TRX";
            case "Binance Smart Chain":
                return "BNB";
            case "Arbitrum":
            case "Ethereum":
                return "ETH";
            case "OEC":
                return "OKT";
            case "Polygon":
                return "MATIC";
            case "Huobi Eco Chain":
                return "HT";
            case "Filecoin":
                return "FIL";
            case "Gate":
                return "GT";
            case "Kucoin":
                return "KCS";
            case "Solana":
                return "SOL";
            case "Bitcoin":
                return "BTC";
            case "Dogecoin":
                return "DOGE";
            case "Litecoin":
                return "LTC";
            case "Polkadot":
                return "DOT";
        }
        return null;
    }
    /**
     * Reads the current gas price for an EVM block class, using the chain id from getChainId,
     * converts wei to gwei and returns it as a double.
     */
    public static double getGwei(int block){
        int gasPrice = 0;
        switch (block){
            case 1:
                Web3j web3j1 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi = TokenRepository.getGasPrice(web3j1);
                // Like most branches, intValue() drops the fraction, so 1.8 gwei comes back as
                // 1.0.
                gasPrice = BalanceUtil.weiToGweiBI(bi).intValue();
                break;
            case 4:
                Web3j web3j4 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi4 = TokenRepository.getGasPrice(web3j4);
                // Block classes 3 and 4 return 0.0 when no gas price came back, before any
                // conversion.
                if(bi4==null){
                    return 0.0;
                }
                gasPrice = BalanceUtil.weiToGweiBI(bi4).intValue();
                break;
            case 3:
                Web3j web3j3 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi3 = TokenRepository.getGasPrice(web3j3);
                if(bi3==null){
                    return 0.0;
                }
                gasPrice = BalanceUtil.weiToGweiBI(bi3).intValue();
                break;
            case 6:
                Web3j web3j6 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi6 = TokenRepository.getGasPrice(web3j6);
                // Block class 6 alone keeps two decimals with HALF_UP rounding, so 0.125 gwei
                // gives 0.13 rather than 0.
                return BalanceUtil.weiToGweiBI(bi6).setScale(2, RoundingMode.HALF_UP).doubleValue();
            case 7:
                Web3j web3j7 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi7 = TokenRepository.getGasPrice(web3j7);
                gasPrice = BalanceUtil.weiToGweiBI(bi7).intValue();
                break;
            case 8:
                Web3j web3j8 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi8 = TokenRepository.getGasPrice(web3j8);
                gasPrice = BalanceUtil.weiToGweiBI(bi8).intValue();
                break;
            case 13:
                Web3j web3j13 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi13 = TokenRepository.getGasPrice(web3j13);
                gasPrice = BalanceUtil.weiToGweiBI(bi13).intValue();
                break;
            case 14:
                Web3j web3j14 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi14 = TokenRepository.getGasPrice(web3j14);
                gasPrice = BalanceUtil.weiToGweiBI(bi14).intValue();
                break;
            case 15:
                Web3j web3j15 = TokenRepository.getWeb3jService(getChainId(block));
                BigInteger bi15 = TokenRepository.getGasPrice(web3j15);
                gasPrice = BalanceUtil.weiToGweiBI(bi15).intValue();
                break;
        }
        return gasPrice;
    }

    public static String getNetworkNodeRPC(long networkID){
        // Resolves the network entry for the chain id and returns its rpcServerUrl field.
        EthereumNetworkBase networkBase = EthereumNetworkBase.getNetworkByChain(networkID);
        return networkBase.rpcServerUrl;
    }
    /**
     * Shows the icon for a block class and sets the two layouts: infoLayout is visible for classes
     * 1, 3 to 8 and 12 to 15 and hidden for 0, 2 and 9 to 11, while btcLayout is visible only for
     * class 5. Any other value leaves all three views unchanged.
     */
    public static void setIcon(int blockClass,
                               LinearLayout infoLayout,
                               LinearLayout btcLayout,
                               ImageView iv) {
        switch (blockClass){
            case 0:
                infoLayout.setVisibility(View.GONE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_btc);
                break;
            case 1:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_eth);
                break;
            case 2:
                infoLayout.setVisibility(View.GONE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_fil);
                break;
            case 3:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_heco);
                break;
            case 4:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_bsc);
                break;
            case 5:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.wallet_icon_trx);
                break;
            case 6:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_okex);
                break;
            case 7:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_polygon);
                break;
            case 8:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_arbitrum);
                break;
            case 9:
                infoLayout.setVisibility(View.GONE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_doge);
                break;
            case 10:
                btcLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_ltc);
                break;
            case 11:
                infoLayout.setVisibility(View.GONE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_dot);
                break;
            case 12:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_sol);
                break;
            case 13:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_kcc);
                break;
            case 14:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_gate);
                break;
            case 15:
                infoLayout.setVisibility(View.VISIBLE);
                btcLayout.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.wallet_icon_evm);
                break;
        }
    }

    /**
     * Maps the EVM block classes to chain ids; for example, 4 gives 56 and 8 gives 42161, and
     * every other class gives 0. The classes listed match the cases in getGwei.
     */
    public static long getChainId(int block){
        return block==1?1:
                block==3?128:
                block==4?56:
                block==6?66:
                block==7?137:
                block==8?42161:
                block==13?321:
                block==14?86:
                block==15?32520:
                        0;
    }


    /**
     * Returns a BIP44 account path, with purpose 44, then the hardened coin type, then account 0,
     * for block classes 0, 9 and 10 (coin types 0, 3 and 2); other classes return null.
     */
    public static String getKeyPath(int blockcClass){
        String path = null;
        switch (blockcClass){
            case 0:
                path = "m/44'/0'/0'";
                break;
            case 9:
                path = "m/44'/3'/0'";
                break;
            case 10:
                path = "m/44'/2'/0'";
                break;
        }
        return path;
    }
}
