/*
 * Holds a singleton and static fields for Chia wallets, but its wallet creation returns null for
 * every input.
 */
package com.hm.lotus.wallet.manager;

import com.hm.lotus.data.datasupport.WalletEntity;

import java.util.List;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.wallet.DeterministicSeed;

public class ChiaWalletManagement {
    public static ChiaWalletManagement getInstance() {
        if (sInstance == null) {
            synchronized (ChiaWalletManagement.class) {
                if (sInstance == null) {
                    sInstance = new ChiaWalletManagement();
                }
            }
        }

        return sInstance;
    }
    private static volatile ChiaWalletManagement sInstance;
    private static DeterministicSeed seed;
    private static List<String> list;
    private static NetworkParameters networkParameters;

    /**
     * Callers get null whatever the arguments, so they need the same null check as after a failed
     * Bitcoin creation.
     */
    public static WalletEntity CreateChiaWallet(int blockId, String name, String password) {
        return null;
    }
}
