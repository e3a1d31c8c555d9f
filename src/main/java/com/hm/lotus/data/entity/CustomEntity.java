/*
 * A plain title and content pair kept in SecInfoEntityAddEntity's customEntityList, so it travels
 * inside that entry's JSON; both fields stay null until set.
 */
package com.hm.lotus.data.entity;

/**
 * A custom text row of a vault entry.
 */
public class CustomEntity {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
