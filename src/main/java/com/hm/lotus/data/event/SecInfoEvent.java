package com.hm.lotus.data.event;

/**
 * Posted when a vault entry is added, changed or deleted: id of the entry (0 when not set) and its
 * category type.
 */
public class SecInfoEvent {

    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
