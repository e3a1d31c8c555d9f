/*
 * Shows a three-item menu (edit, export, delete) below an anchor view and reports the tapped item
 * as a numeric code through OnClickCallback. create must run before showdate or dismiss, because
 * both use the PopupWindow it builds. A repeat create returns early, so the first context and
 * views stay. Each tap closes the window first and only then calls the callback.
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
import com.hm.lotus.util.WindowUtil;

public class EditVerifyPopup implements View.OnClickListener{

    private PopupWindow mPublishWindow;

    private Context mContext;

    private TextView mTvEditTitle,mTvExportAccount,mDeleteAccount;
    
    public void create(Context mContext) {
        if (mPublishWindow != null) return;
        this.mContext = mContext;
        View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.pop_edit_verify, null, false);
        init(viewRoot);
        // The final true makes the window focusable; with the transparent background and outside
        // touch enabled, a tap outside closes it.
        mPublishWindow = new PopupWindow(viewRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPublishWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPublishWindow.setOutsideTouchable(true);
        mPublishWindow.setTouchable(true);
        // Restores full window opacity however the popup closes, including taps outside it.
        mPublishWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                showBackgroundAlpha(1.0F);
            }
        });

    }
    private void init(View viewRoot) {
        mTvEditTitle = viewRoot.findViewById(R.id.edit_title);
        mTvExportAccount = viewRoot.findViewById(R.id.export_account);
        mDeleteAccount = viewRoot.findViewById(R.id.delete_account);
        initListener();
    }

    private void initListener() {
        mTvEditTitle.setOnClickListener(this);
        mTvExportAccount.setOnClickListener(this);
        mDeleteAccount.setOnClickListener(this);
    }

    // 显示在锚点视图下方
    public void showdate(View view){
        int[] location = new int[2];
        // location receives the anchor's top-left corner in screen pixels as [x, y].
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        mPublishWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float X = x;
        // E.g. an anchor at y = 300 with height 60 puts the popup top at 340, overlapping the
        // anchor's bottom edge by 20 pixels.
        float Y = y + view.getHeight()-20;

        mPublishWindow.showAtLocation(view, Gravity.NO_GRAVITY, (int) X, (int) Y);
        showBackgroundAlpha(1.0F);
    }
    /**
     * 显示弹窗时改变背景透明度
     */
    private void showBackgroundAlpha(float alpha) {
        // The content was inflated with the context given to create, so that context must be an
        // Activity or this cast throws.
        Activity bindActivity = (Activity) mPublishWindow.getContentView().getContext();
        WindowUtil.backgroundAlpha(bindActivity, alpha);
    }
    private OnClickCallback onClickCallback;

    @Override
    public void onClick(View v) {
        // Codes are 1 for edit, 2 for export and 3 for delete; any other id does nothing.
        switch (v.getId()) {
            case R.id.edit_title:
                setdata(1);
                break;
            case R.id.export_account:
                setdata(2);
                break;
            case R.id.delete_account:
                setdata(3);
                break;
        }

    }

    private void setdata(int type){
        // Dismissing first means the callback runs with the popup already closed.
        dismiss();
        // With no callback set, a tap only closes the popup.
        if (this.onClickCallback != null) {
            this.onClickCallback.onClickType(type);
        }

    }
    public interface OnClickCallback{
        void onClickType(int type);
    }
    
    public void dismiss() {
        mPublishWindow.dismiss();
    }
    
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }
}
