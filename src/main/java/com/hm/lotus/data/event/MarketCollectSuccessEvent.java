package com.hm.lotus.data.event;

/**
 * Posted once the server took a collect change: ch names the DApp, type is its new is_collect.
 */
public class MarketCollectSuccessEvent {

    private int type;
    private String ch;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }
}
