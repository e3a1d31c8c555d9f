package com.hm.lotus.data.event;

/**
 * Posted after a wallet is renamed: its id and the new name.
 */
public class UpdateWalletNameEvent {

    private int walletid;
    private String walletname;

    public int getWalletid() {
        return walletid;
    }

    public void setWalletid(int walletid) {
        this.walletid = walletid;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }
}
