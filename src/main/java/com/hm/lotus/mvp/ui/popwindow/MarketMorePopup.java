/*
 * Shows a six-item "more" menu below an anchor view. Five items report codes 1 to 5 through
 * OnClickCallback. The collect item instead posts a MarketCollectEvent on the default EventBus
 * carrying the current CollectType. CollectType also picks the collect item's label: 0 shows
 * "collect" and any other value shows "unfavorite". create must run before showdate or dismiss,
 * and later create calls only refresh CollectType and that label.
 */
package com.hm.lotus.mvp.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.data.event.MarketCollectEvent;
import com.hm.lotus.util.WindowUtil;

import org.greenrobot.eventbus.EventBus;

public class MarketMorePopup implements View.OnClickListener{

    private PopupWindow mPublishWindow;

    private Context mContext;
    private TextView mTvSwitchAccount,mTvRefresh,mTvCollect,mTvCopyLink,mTvShare,MtvDisclaimer;

    /**
     * Read when the collect item is tapped, so the event carries the value from the latest create
     * call.
     */
    private int CollectType;

    public void create(Context mContext, int CollectType) {
        // Only the first call builds the window. A later call updates CollectType and the label.
        if (mPublishWindow != null) {
            this.CollectType = CollectType;
            // The label string comes from the context passed now, while mContext keeps the first
            // one.
            mTvCollect.setText(mContext.getString(CollectType == 0 ? R.string.collect : R.string.unfavorite));
            return;
        }
        // Both fields must be set before init, which reads them to choose the collect label.
        this.mContext = mContext;
        this.CollectType = CollectType;
        View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.pop_market_more, null, false);
        init(viewRoot);
        // The final true makes the window focusable, so with outside touch enabled a tap outside
        // closes it.
        mPublishWindow = new PopupWindow(viewRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPublishWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPublishWindow.setOutsideTouchable(true);
        mPublishWindow.setTouchable(true);
        mPublishWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                showBackgroundAlpha(1.0F);
            }
        });

    }
    private void init(View viewRoot) {
        mTvSwitchAccount = viewRoot.findViewById(R.id.tv_switch_account);
        mTvRefresh = viewRoot.findViewById(R.id.tv_refresh);
        mTvCollect = viewRoot.findViewById(R.id.tv_collect);
        mTvCopyLink = viewRoot.findViewById(R.id.tv_copy_link);
        mTvShare = viewRoot.findViewById(R.id.tv_share);
        MtvDisclaimer = viewRoot.findViewById(R.id.tv_disclaimer);

        // E.g. CollectType 1 or -1 both show the unfavorite label.
        if (CollectType == 0) {
            mTvCollect.setText(mContext.getString(R.string.collect));
        }else{
            mTvCollect.setText(mContext.getString(R.string.unfavorite));
        }
        initListener();
    }

    private void initListener() {
        mTvSwitchAccount.setOnClickListener(this);
        mTvRefresh.setOnClickListener(this);
        mTvCollect.setOnClickListener(this);
        mTvCopyLink.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        MtvDisclaimer.setOnClickListener(this);
    }

    // 显示在锚点视图下方
    public void showdate(View view){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        mPublishWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float X = x;
        // E.g. an anchor at y = 500 with height 80 puts the popup top at 560, 20 pixels above the
        // anchor's bottom.
        float Y = y + view.getHeight()-20;

        mPublishWindow.showAtLocation(view, Gravity.NO_GRAVITY, (int) X, (int) Y);
        showBackgroundAlpha(1.0F);
    }
    /**
     * 显示弹窗时改变背景透明度
     */
    private void showBackgroundAlpha(float alpha) {
        // The content view carries the context given to create, so that context must be an
        // Activity or this cast throws.
        Activity bindActivity = (Activity) mPublishWindow.getContentView().getContext();
        WindowUtil.backgroundAlpha(bindActivity, alpha);
    }
    private OnClickCallback onClickCallback;
    public interface OnClickCallback{
        void onClickType(int type);
    }

    @Override
    public void onClick(View v) {
        // Codes: switch account 1, refresh 2, copy link 3, share 4, disclaimer 5; collect uses no
        // code.
        switch (v.getId()) {
            case R.id.tv_switch_account:
                setdata(1);
                break;
            case R.id.tv_refresh:
                setdata(2);
                break;
            case R.id.tv_collect:
                // The popup never flips CollectType itself; the label changes only when create is
                // called again with a new value.
                MarketCollectEvent event=new MarketCollectEvent();
                event.setType(CollectType);
                EventBus.getDefault().post(event);
                // Collect closes the popup but never calls onClickCallback.
                dismiss();
                break;
            case R.id.tv_copy_link:
                setdata(3);
                break;
            case R.id.tv_share:
                setdata(4);
                break;
            case R.id.tv_disclaimer:
                setdata(5);
                break;
        }

    }
    
    private void setdata(int type){
        // The popup is closed before the callback runs, and with no callback set a tap only closes
        // it.
        dismiss();
        if (this.onClickCallback != null) {
            this.onClickCallback.onClickType(type);
        }
        
    }
    
    public void dismiss() {
        mPublishWindow.dismiss();
    }
    
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }


}
