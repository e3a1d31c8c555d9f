package com.hm.lotus.mvp.model.entity;

/**
 * A DApp category tab: its title and the ch that lists it.
 */
public class DappTypeEntity {
    /**
     * title : DeFi
     * ch : defi
     */

    private String title;
    private String ch;

    public DappTypeEntity(String title, String ch) {
        this.title = title;
        this.ch = ch;
    }

    public String getTitle() {
        return title;
    }

    public String getCh() {
        return ch;
    }
}
