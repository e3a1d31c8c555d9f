package com.hm.lotus.mvp.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of BaseRecyclerAdapter. The subclass's ButterKnife views (its _ViewBinding) are bound
 * to the row view here, so they are ready in the subclass constructor.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
