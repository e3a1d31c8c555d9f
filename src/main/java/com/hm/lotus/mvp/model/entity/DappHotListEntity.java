package com.hm.lotus.mvp.model.entity;

/**
 * A DApp of the hot list, also the detail that the share page shows.
 */
public class DappHotListEntity {
    /**
     * ch : demo
     * title : Demo Swap
     * logo : https://...
     * url : https://dapp.example
     * profile : Swap tokens
     * author : Demo Labs
     * block : ETH
     * type : DeFi
     * is_collect : 0
     */

    private String ch;
    private String title;
    private String logo;
    private String url;
    private String profile;
    private String author;
    private String block;
    private String type;
    private int is_collect;

    public String getCh() {
        return ch;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getProfile() {
        return profile;
    }

    public String getAuthor() {
        return author;
    }

    public String getBlock() {
        return block;
    }

    public String getType() {
        return type;
    }

    public int getIs_collect() {
        return is_collect;
    }
}
