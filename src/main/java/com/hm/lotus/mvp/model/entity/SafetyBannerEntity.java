package com.hm.lotus.mvp.model.entity;

/**
 * A banner of c/ad/banner. Type "APP" opens the in-app screen that url names (hotcipher_mall,
 * invite_polite); any other type opens url as a web page.
 */
public class SafetyBannerEntity {
    /**
     * title : Invite friends
     * image : https://...
     * type : APP
     * url : invite_polite
     */

    private String title;
    private String image;
    private String type;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
