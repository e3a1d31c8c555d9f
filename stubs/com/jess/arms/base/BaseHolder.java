// Stand-in for MVPArms (com.jess.arms.base.BaseHolder), which no registry here serves: a
// RecyclerView holder whose ButterKnife views (the subclass's _ViewBinding) are bound to the item
// view on creation, and that DefaultAdapter fills through setData.
package com.jess.arms.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the item at the given position.
     */
    public abstract void setData(T data, int position);
}
