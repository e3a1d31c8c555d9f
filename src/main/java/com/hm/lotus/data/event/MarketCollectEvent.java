package com.hm.lotus.data.event;

/**
 * Asks the open DApp page to collect (type 0) or uncollect (type 1) it.
 */
public class MarketCollectEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
