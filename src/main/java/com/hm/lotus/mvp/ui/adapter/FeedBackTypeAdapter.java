/*
 * Single-choice list of feedback types built on DefaultAdapter. Each FeedBackTypeViewHolder is
 * given the adapter itself, so it can read and change the selection. setSelectIndex records the
 * new index, tells the listener which entity was picked, then redraws every row.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.FeedBackTypeEntity;
import com.hm.lotus.mvp.ui.holder.FeedBackTypeViewHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class FeedBackTypeAdapter extends DefaultAdapter<FeedBackTypeEntity> {

  /**
   * Called directly with no null check, so it must be set whenever an index other than -1 is
   * chosen.
   */
  private OnselectChangeListener mOnselectChangeListener;

  public interface OnselectChangeListener {

    void onSelectChange(FeedBackTypeEntity content);
  }

  /**
   * -1 means nothing is chosen; any other value is a position in getInfos().
   */
  private int selectIndex = -1;

  public FeedBackTypeAdapter(List<FeedBackTypeEntity> infos,
      OnselectChangeListener onselectChangeListener) {
    super(infos);
    this.mOnselectChangeListener = onselectChangeListener;
  }


  public int getSeclectIndex() {
    return selectIndex;
  }

  /**
   * 当选中值变化的时候进行刷新
   */
  public void setSelectIndex(int seclectIndex) {
    this.selectIndex = seclectIndex;
    // Passing -1 clears the choice without telling the listener; any other index must be in range,
    // or get throws.
    if (seclectIndex != -1) {
      mOnselectChangeListener.onSelectChange(getInfos().get(seclectIndex));
    }
    notifyDataSetChanged();
  }

  /**
   * A null list is ignored and the old rows stay; selectIndex is kept across the swap.
   */
  public void setData(List<FeedBackTypeEntity> infos) {
    if (infos != null) {
      this.mInfos = infos;
      notifyDataSetChanged();
    }
  }

  @Override
  public BaseHolder<FeedBackTypeEntity> getHolder(View v, int viewType) {
    return new FeedBackTypeViewHolder(v, this);
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_feedback_type;
  }
}
