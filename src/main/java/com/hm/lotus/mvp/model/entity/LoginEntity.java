package com.hm.lotus.mvp.model.entity;

import java.util.List;

/**
 * The logged-in user, as user/login_c and user/info return it.
 */
public class LoginEntity {
    /**
     * email : user@example.com
     * token : 5f2b...
     * oauth_access_token : Bearer eyJ0...
     * invite_code : A1B2C3
     * gesture_password : false
     * is_device_number : false
     * device : []
     */

    private String email;
    private String token;
    private String oauth_access_token;
    private String invite_code;
    /**
     * Whether a gesture password is set.
     */
    private boolean gesture_password;
    /**
     * Whether a hardware key card is bound.
     */
    private boolean is_device_number;
    /**
     * The bound key cards.
     */
    private List<Object> device;

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getOauth_access_token() {
        return oauth_access_token;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public boolean isGesture_password() {
        return gesture_password;
    }

    public boolean isIs_device_number() {
        return is_device_number;
    }

    public List<Object> getDevice() {
        return device;
    }
}
