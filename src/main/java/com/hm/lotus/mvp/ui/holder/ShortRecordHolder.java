/*
 * Wraps a list row view for the base holder; setData leaves the row unchanged.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;

import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;

public class ShortRecordHolder extends BaseRecyclerHolder {


    public ShortRecordHolder(View itemView) {
        super(itemView);
    }

    public void setData(String datas, int position) {
    }
}
