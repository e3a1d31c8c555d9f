package com.hm.lotus.data.event;

/**
 * Posted after a wallet's password is changed; id is the wallet's id.
 */
public class UpdateWalletPwdEvent {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
