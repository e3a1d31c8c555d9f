package com.hm.lotus.mvp.ui.base;

/**
 * The envelope of every answer of the app's API, filled by Gson: code 200 means success, message
 * is the server's text for the user, data the payload (absent for calls that return none).
 */
public class BaseEntity<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
