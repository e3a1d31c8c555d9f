/*
 * Lays out CurrencyEntity items, each sized to a third of the screen width, and binds them through
 * CurrencyHolder. The holder also gets the selected position so it can mark that item.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.CurrencyEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.CurrencyHolder;

import java.util.List;

public class CurrencyAdapter extends BaseRecyclerAdapter<CurrencyEntity> {

  private Context mContext;
  private int selectPosition = -1; //-1代表没有选中值

  /**
   * The passed selectPosition replaces the -1 default, and nothing changes it later.
   */
  public CurrencyAdapter(List<CurrencyEntity> mDatas, Context context, int selectPosition) {
    super(mDatas);
    this.mContext = context;
    this.selectPosition = selectPosition;
  }

  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {

    ((CurrencyHolder) holder).setData(mDatas, position, selectPosition);

  }

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    // These LinearLayout params replace any params the inflated view carried, keeping only the
    // content height.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // On a 1080-pixel-wide screen each item is 360 pixels wide, so three fit across the screen.
    params.width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
    view.setLayoutParams(params);
    return new CurrencyHolder(view);
  }

  @Override
  protected int getLayoutId(int viewType) {
    return R.layout.item_currency;
  }
}
