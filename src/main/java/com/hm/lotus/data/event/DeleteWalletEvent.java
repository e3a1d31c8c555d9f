package com.hm.lotus.data.event;

/**
 * Posted after a wallet is deleted; type is the chain type of the deleted wallet.
 */
public class DeleteWalletEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
