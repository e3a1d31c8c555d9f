package com.hm.lotus.data.entity;

/**
 * An entry of the add-to-vault dialog: the category type, its title and its icon resource.
 */
public class SafetyTypeEntity {

    private int type;
    private String title;
    private int img;

    public SafetyTypeEntity(int type, String title, int img) {
        this.type = type;
        this.title = title;
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
