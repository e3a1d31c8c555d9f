/*
 * Loading dialog that shows and dismisses only while its context is an Activity that is not
 * finishing, and that closes itself when a FragmentActivity host is destroyed. The constructor
 * registers it as a lifecycle observer of that host, so onDestroy runs on ON_DESTROY.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

public class PosterMakingDialog extends BaseDialog implements LifecycleObserver {

    private static final int FADED_ROUND_SPINNER = 0;
    private Context mContext;


    public PosterMakingDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }


    private void init(Context context) {
        mContext = context;

        if (mContext instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) mContext;
            fragmentActivity.getLifecycle().addObserver(this);
        }
    }

    private void setSpinnerType(int spinnerType) {
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Touches outside the window do not cancel it.
        setCanceledOnTouchOutside(false);
        setSpinnerType(FADED_ROUND_SPINNER);
    }

    @Override
    protected float getDialogWith() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_poster_loading;
    }

    @Override
    public void dismiss() {
        // With a context that is not an Activity, neither show nor dismiss does anything.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (this.isShowing()) {
            // Calls super.dismiss because, when the activity is finishing, the overridden dismiss
            // would do nothing and leave the window attached.
            super.dismiss();
        }
    }
}
