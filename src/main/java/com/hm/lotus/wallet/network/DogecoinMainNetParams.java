package com.hm.lotus.wallet.network;

import org.bitcoinj.params.AbstractBitcoinNetParams;

/**
 * Dogecoin main network: the address, script-hash, WIF and BIP32 prefixes with which its keys and
 * addresses are written, and its wire magic and port. Dogecoin has no segwit addresses.
 */
public class DogecoinMainNetParams extends AbstractBitcoinNetParams {
    public static final String ID_DOGE_MAINNET = "org.dogecoin.production";

    private static DogecoinMainNetParams instance;

    public DogecoinMainNetParams() {
        super();
        id = ID_DOGE_MAINNET;
        addressHeader = 30;
        p2shHeader = 22;
        dumpedPrivateKeyHeader = 158;
        packetMagic = 0xc0c0c0c0L;
        port = 22556;
        bip32HeaderP2PKHpub = 0x02facafd;
        bip32HeaderP2PKHpriv = 0x02fac398;
    }

    public static synchronized DogecoinMainNetParams get() {
        if (instance == null) {
            instance = new DogecoinMainNetParams();
        }
        return instance;
    }

    @Override
    public String getPaymentProtocolId() {
        return ID_DOGE_MAINNET;
    }
}
