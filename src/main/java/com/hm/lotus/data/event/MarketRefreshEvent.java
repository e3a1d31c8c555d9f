package com.hm.lotus.data.event;

/**
 * Carries whether the market page is fully expanded, which turns pull-to-refresh of the tab lists
 * on or off.
 */
public class MarketRefreshEvent {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
