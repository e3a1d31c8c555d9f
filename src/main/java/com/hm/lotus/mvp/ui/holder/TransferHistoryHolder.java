/*
 * Binds one row of a coin transfer list. setData reads the CoinRecordEntity at the given position
 * and fills a status icon and label, a signed amount, an address line and a time, then makes the
 * row open the transaction details screen. setText and setBalanse write those views.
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

public class TransferHistoryHolder extends BaseRecyclerHolder {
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

  public TransferHistoryHolder( View itemView ) {
    super(itemView);
    context = itemView.getContext();
  }

  public void setData( final List<CoinRecordEntity> datas, int position, final int source ) {
    // The divider is hidden only under the last row of the list.
    mViewLine.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
    // Status 1 shows the waiting-for-confirmation icon and text, and status 5 shows the success
    // ones. Every other value falls through to the failed state.
    if ( datas.get(position).getStatus() == 1 ) {
      setText(R.drawable.wallet_in_transaction, context.getText(R.string.waiting_confirmation), context.getResources().getColor(R.color.color_fe));
    } else if ( datas.get(position).getStatus() == 5 ) {
      setText(R.drawable.wallet_transfer_success, context.getText(R.string.successful_transaction), context.getResources().getColor(R.color.color_2c));
    } else {
      setText(R.drawable.wallet_transfer_error, context.getText(R.string.transaction_failed), context.getResources().getColor(R.color.color_51));
    }

    // is_flow 1 marks incoming funds and gets a plus sign with the receive label. Anything else is
    // shown as an outgoing transfer with a minus sign.
    if ( datas.get(position).getIs_flow() == 1 ) {
      setBalanse("+", datas.get(position).getValue(), datas.get(position).getCoin_type(), context.getString(R.string.receive_payment), datas.get(position).getShow_address());
    } else {
      setBalanse("-", datas.get(position).getValue(), datas.get(position).getCoin_type(), context.getString(R.string.transfer), datas.get(position).getShow_address());
    }
    TextUtil.setText(mTvTime, datas.get(position).getTimeStamp());
    mLlContent.setOnClickListener(view -> {
      TransactionDetailsActivity.start(context, source, datas.get(position), false);
    });

  }

  /**
   * Writes two lines from one builder. With type "+", value "1.5" and coinType "ABC", the balance
   * reads "+1.5 ABC". The builder is then emptied and reused for the label, the same sign and the
   * address passed through getStarString with 10 and 10.
   */
  public void setBalanse( String type, String value, String coinType, String mINus, String address ) {
    StringBuilder builder = new StringBuilder();
    builder.append(type).append(value).append(" ").append(coinType);
    TextUtil.setText(mTvBalance, builder.toString());
    builder.setLength(0);
    TextUtil.setText(mTvWalletAddress, builder.append(mINus).append(type).append(VerifyUtil.getStarString(address, 10, 10)).toString());
  }

  public void setText( int iv, CharSequence text, int color ) {
    mIvStatus.setImageResource(iv);
    mTvTradStatus.setText(text);
    mTvTradStatus.setTextColor(color);
  }
}
