package com.hm.lotus.wallet.network;

import org.bitcoinj.params.AbstractBitcoinNetParams;

/**
 * Litecoin main network: the address, script-hash (M...), WIF, segwit and BIP32 prefixes with
 * which its keys and addresses are written, and its wire magic and port.
 */
public class LitecoinMainNetParams extends AbstractBitcoinNetParams {
    public static final String ID_LTC_MAINNET = "org.litecoin.production";

    private static LitecoinMainNetParams instance;

    public LitecoinMainNetParams() {
        super();
        id = ID_LTC_MAINNET;
        addressHeader = 48;
        p2shHeader = 50;
        dumpedPrivateKeyHeader = 176;
        segwitAddressHrp = "ltc";
        packetMagic = 0xfbc0b6dbL;
        port = 9333;
        bip32HeaderP2PKHpub = 0x0488b21e;
        bip32HeaderP2PKHpriv = 0x0488ade4;
    }

    public static synchronized LitecoinMainNetParams get() {
        if (instance == null) {
            instance = new LitecoinMainNetParams();
        }
        return instance;
    }

    @Override
    public String getPaymentProtocolId() {
        return ID_LTC_MAINNET;
    }
}
