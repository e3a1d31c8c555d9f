package com.hm.lotus.mvp.model.entity;

/**
 * One token of coin/type/list; selected tells whether the wallet shows it among its assets.
 */
public class AddAssetListEntity {
    /**
     * symbol : USDT
     * logo : https://...
     * token : 0xdac17f958d2ee523a2206206994597c13d831ec7
     * account_address : 0x...
     * selected : true
     */

    private String symbol;
    private String logo;
    private String token;
    private String account_address;
    private boolean selected;

    public String getSymbol() {
        return symbol;
    }

    public String getLogo() {
        return logo;
    }

    public String getToken() {
        return token;
    }

    public String getAccount_address() {
        return account_address;
    }

    public boolean getSelected() {
        return selected;
    }
}
