package com.hm.lotus.mvp.model.entity;

/**
 * c/app/init: the newest version of the app. method 1 is a forced update.
 */
public class VersionUpdateEntity {
    /**
     * version_nu : 1.2.0
     * method : 0
     * profile : What is new
     * url : https://.../app.apk
     */

    private String version_nu;
    private int method;
    private String profile;
    private String url;

    public String getVersion_nu() {
        return version_nu;
    }

    public int getMethod() {
        return method;
    }

    public String getProfile() {
        return profile;
    }

    public String getUrl() {
        return url;
    }
}
