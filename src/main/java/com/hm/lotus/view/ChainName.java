package com.hm.lotus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hm.lotus.wallet.util.WalletUtil;

/**
 * Shows the name of the EVM network with a given chain id, for example 56 as "BSC".
 */
public class ChainName extends TextView {
    /**
     * Wallet types run from 0 to this number, as WalletUtil knows them.
     */
    private static final int LAST_WALLET_TYPE = 15;

    public ChainName(Context context) {
        super(context);
    }

    public ChainName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A chain id that no wallet type uses is shown as the number itself.
     */
    public void setChainID(long chainId) {
        for (int type = 0; type <= LAST_WALLET_TYPE; type++) {
            if (chainId != 0 && WalletUtil.getChainId(type) == chainId) {
                setText(WalletUtil.getBlock(type, false));
                return;
            }
        }
        setText(String.valueOf(chainId));
    }
}
