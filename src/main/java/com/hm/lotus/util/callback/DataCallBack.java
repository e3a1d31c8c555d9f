package com.hm.lotus.util.callback;

/**
 * Answer of a chain node or explorer request as the raw response text.
 */
public interface DataCallBack {

    void getData(String data);
}
