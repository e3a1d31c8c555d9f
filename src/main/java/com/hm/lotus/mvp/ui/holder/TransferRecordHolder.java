/*
 * Binds one row of a coin transfer record list from the CoinRecordEntity at the given position.
 * The row shows a status icon and coloured label, a signed amount with its direction label, an
 * address and a time, and a click opens the transaction details screen.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
import com.hm.lotus.mvp.ui.activity.wallet.TransactionDetailsActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.VerifyUtil;

import java.util.List;

public class TransferRecordHolder extends BaseRecyclerHolder {
  @BindView( R.id.ll_content )
  LinearLayout mLlContent;
  @BindView( R.id.iv_transfer_status )
  ImageView    mIvStatus;
  @BindView( R.id.tv_wallet_address )
  TextView     mTvWalletAddress;
  @BindView( R.id.tv_time )
  TextView     mTvTime;
  @BindView( R.id.tv_balance )
  TextView     mTvBalance;
  @BindView( R.id.tv_trad_status )
  TextView     mTvTradStatus;
  @BindView( R.id.view_line )
  View         mViewLine;
  private Context context;

  public TransferRecordHolder( View itemView ) {
    super(itemView);
    context = itemView.getContext();
  }

  public void setData( final List<CoinRecordEntity> datas, int position, final int source ) {
    mViewLine.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
    // Status 1 is pending, 5 succeeded, and any other value is shown as failed. Pending uses
    // color_99 here.
    if ( datas.get(position).getStatus() == 1 ) {
      setText(R.drawable.wallet_in_transaction, context.getText(R.string.waiting_confirmation), context.getResources().getColor(R.color.color_99));
    } else if ( datas.get(position).getStatus() == 5 ) {
      setText(R.drawable.wallet_transfer_success, context.getText(R.string.successful_transaction), context.getResources().getColor(R.color.color_2c));
    } else {
      setText(R.drawable.wallet_transfer_error, context.getText(R.string.transaction_failed), context.getResources().getColor(R.color.color_51));
    }

    // is_flow 1 is incoming. With value "1.5" and coin type "ABC", the text reads as the receive
    // label followed by ": +1.5 ABC". Other values use the transfer label and a minus sign.
    if ( datas.get(position).getIs_flow() == 1 ) {
      TextUtil.setText(mTvBalance, context.getString(R.string.receive_payment) + ":" + " +" + datas.get(position).getValue() + " " + datas.get(position).getCoin_type());
    } else {
      TextUtil.setText(mTvBalance, context.getString(R.string.transfer) + ":" + " -" + datas.get(position).getValue() + " " + datas.get(position).getCoin_type());
    }
    // The address is passed through getStarString with 6 and 6 as the arguments.
    TextUtil.setText(mTvWalletAddress, VerifyUtil.getStarString(datas.get(position).getShow_address(), 6, 6));

    TextUtil.setText(mTvTime, datas.get(position).getTimeStamp());
    // The entry is read from the list at click time, at the position captured when the row was
    // bound.
    mLlContent.setOnClickListener(view -> {
      TransactionDetailsActivity.start(context, source, datas.get(position), false);
    });

  }


  public void setText( int iv, CharSequence text, int color ) {
    mIvStatus.setImageResource(iv);
    mTvTradStatus.setText(text);
    mTvTradStatus.setTextColor(color);
  }
}
