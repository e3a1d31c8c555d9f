/*
 * Lists two-step verification entries with per-item selection and a delete mode. Selected entries
 * are kept in selectEntities and matched by equals. After every selection change sellectCount is
 * reset to that list's size and the whole list is refreshed. Each holder receives a reference to
 * this adapter. Deletion removes entries from the backing mInfos list, either by position or by
 * object.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.TwostepVerificationEntity;
import com.hm.lotus.mvp.ui.holder.TwoStepVerificationHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class TwoStepVerificationAdapter extends DefaultAdapter {
    /**
     * Selection state lives here rather than on the entities: an entry counts as selected while
     * this list contains it.
     */
    private List<Object> selectEntities = new ArrayList<>();
    private int sellectCount = 0;


    /**
     * 设置删除
     */
    private boolean idDelete;

    public TwoStepVerificationAdapter(List mInfos) {
        super(mInfos);
    }

    public List<Object> getSelectEntities() {
        return selectEntities;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new TwoStepVerificationHolder(v, TwoStepVerificationAdapter.this);
    }

    @Override
    public int getLayoutId(int viewType) {

        return R.layout.item_step_verify;
    }

    /**
     * 可设置数据和刷新数据
     */
    public void setData(List mInfos) {
        // A null list is ignored and the current one is kept.
        if (mInfos != null) {
            this.mInfos = mInfos;
            notifyDataSetChanged();
        }
    }


    /**
     * Toggles one entry: calling again with an equal entity deselects it. Null returns early with
     * no refresh.
     */
    public void onItemCheckChange(Object entity) {
        if (entity == null) {
            return;
        }
        if (selectEntities.contains(entity)) {
            selectEntities.remove(entity);//已经选中就移除
        } else {
            selectEntities.add(entity);//没有就添加

        }
        sellectCount = selectEntities.size();
        notifyDataSetChanged();//通知点击的状态改变
    }


    public void setIdDelete(boolean isFocus) {
        this.idDelete = isFocus;
        notifyDataSetChanged();
    }

    public boolean isIdDelete() {
        return idDelete;
    }

    public void selectAll() {
        if (selectEntities.size() > 0) {
            selectEntities.clear();
        }
        // Null entries are skipped. For a list of 5 with one null, selectAll leaves sellectCount
        // at 4.
        for (int i = 0; i < getInfos().size(); i++) {
            Object object = getInfos().get(i);
            if (object == null) {
                continue;
            }
            selectEntities.add(object);
        }
        sellectCount = selectEntities.size();

        notifyDataSetChanged();
    }

    public void unselectAll() {
        if (selectEntities.size() > 0) {
            selectEntities.clear();
        }
        sellectCount = selectEntities.size();
        notifyDataSetChanged();//通知点击的状态改变
    }

    public int getSellectCount() {
        return sellectCount;
    }

    /**
     * 清除选择
     */
    public void clearCheck() {

        selectEntities.clear();
        sellectCount = selectEntities.size();

        notifyDataSetChanged();
    }

    /**
     * 删除item
     */
    public void delete(int position) {
        // The removal is announced before mInfos changes. The remaining range and then the whole
        // list are refreshed.
        notifyItemRemoved(position);
        mInfos.remove(position);
        notifyItemRangeChanged(0, getItemCount());
        notifyDataSetChanged();
    }

    /**
     * 删除item
     */
    public void deleteData(TwostepVerificationEntity object) {

        // Removes the first entry equal to the object. No position is known, so the change is
        // reported as a range over all items plus a full refresh.
        mInfos.remove(object);
        notifyItemRangeChanged(0, getItemCount());
        notifyDataSetChanged();
    }

}
