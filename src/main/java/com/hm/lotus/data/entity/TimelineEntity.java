package com.hm.lotus.data.entity;

/**
 * A step of the key card binding timeline; select marks the steps reached.
 */
public class TimelineEntity {

    private String name;
    private boolean select;

    public TimelineEntity(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
