package com.hm.lotus.data.entity;

/**
 * What the market page asks the app for: its language, the current chain and the user's
 * authorization, handed over as JSON.
 */
public class MarketEntity {

    private String language;
    private String block;
    private String authorization;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
