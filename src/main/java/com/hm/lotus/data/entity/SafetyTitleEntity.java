package com.hm.lotus.data.entity;

/**
 * A tab of the vault: its title and the category type that it lists (0 for all).
 */
public class SafetyTitleEntity {

    private String title;
    private int type;

    public SafetyTitleEntity(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
