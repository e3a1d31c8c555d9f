package com.hm.lotus.data.entity;

/**
 * A feedback category: type is the value sent with the feedback, name the label shown.
 */
public class FeedBackTypeEntity {

    private int type;
    private String name;

    public FeedBackTypeEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
