/*
 * Binds one row of a wallet list. The row shows the wallet's name and address, a selected marker
 * when its address matches the given one, and a divider on all but the last row. A more icon opens
 * the manage-wallet screen for that wallet's id.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.wallet.ManageWalletActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.VerifyUtil;

import java.util.List;

public class WalletListHolder extends BaseRecyclerHolder {
  @BindView( R.id.tv_selected )
  TextView  mTvSelected;
  @BindView( R.id.tv_wallet_name )
  TextView  mTvWalletName;
  @BindView( R.id.tv_wallet_address )
  TextView  mTvWalletAddress;
  @BindView( R.id.view_line )
  View      mViewLine;
  @BindView( R.id.iv_wallet_more )
  ImageView mIvWalletMore;
  private Context mContext;

  public WalletListHolder( View itemView ) {
    super(itemView);
    mContext = itemView.getContext();
  }

  public void setData( final List<WalletEntity> dataList, int position, String address, int flag ) {

    // flag 1 shows the more icon. Any other value hides it, which also disables its click.
    mIvWalletMore.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    // TextUtils.equals is null-safe, so a null wallet address compared with a null address also
    // counts as selected.
    if ( TextUtils.equals(dataList.get(position).getWalletddress(), address) ) {
      mTvSelected.setVisibility(View.VISIBLE);
    } else {
      mTvSelected.setVisibility(View.GONE);
    }
    mViewLine.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    TextUtil.setText(mTvWalletName, dataList.get(position).getWalletname());
    TextUtil.setText(mTvWalletAddress, VerifyUtil.getStarString(dataList.get(position).getWalletddress(), 10, 10));

    mIvWalletMore.setOnClickListener(v -> {
      ManageWalletActivity.start(mContext, dataList.get(position).getId(), false);
    });
  }
}
