package com.hm.lotus.util.callback;

import com.hm.lotus.mvp.ui.base.BaseEntity;

/**
 * Answer of an app API request in the server's envelope. null when the request failed.
 */
public interface BaseDataCallBack {

    void getData(BaseEntity baseEntity);
}
