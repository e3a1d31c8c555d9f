package com.hm.lotus.mvp.model.entity;

/**
 * A block explorer: its logo image and the url that the transaction hash is appended to.
 */
public class BlockChainEntity {
    /**
     * image : https://...
     * url : https://explorer.example/tx/
     */

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
