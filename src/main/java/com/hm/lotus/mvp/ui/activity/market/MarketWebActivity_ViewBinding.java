/*
 * Binds the activity's views and click handlers by resource id. The constructor looks up each
 * required view and stores it in the activity's fields. It also routes clicks on four views to
 * OnClick through debouncing listeners, keeping each of those views so unbind can detach it.
 * unbind clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.hm.lotus.mvp.ui.activity.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.market.Web3View;

public class MarketWebActivity_ViewBinding implements Unbinder {
    private MarketWebActivity target;

    private View view7f0b00e8;
    private View view7f0b0156;
    private View view7f0b012a;
    private View view7f0b025b;

    public MarketWebActivity_ViewBinding(MarketWebActivity target) {
        // Searches from the window's decor view; any required id that is missing makes the lookup
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    public MarketWebActivity_ViewBinding(final MarketWebActivity target, View source) {
        this.target = target;

        View view;
        target.web3View = Utils.findRequiredViewAsType(source, R.id.web3view, "field 'web3View'", Web3View.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // fl_container is both a field and a click target, so the found view is cast for the field
        // and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.fl_container, "field 'mFlContainer' and method 'OnClick'");
        target.mFlContainer = Utils.castView(view, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        view7f0b00e8 = view;
        // The debouncing listener drops rapid repeat clicks before OnClick applies its own
        // ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'OnClick'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        view7f0b0156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mRlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'mRlClose'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_exit, "field 'mRlExit' and method 'OnClick'");
        target.mRlExit = Utils.castView(view, R.id.rl_exit, "field 'mRlExit'", RelativeLayout.class);
        view7f0b025b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // iv_close has no field; it is kept only so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
        view7f0b012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarketWebActivity target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching views that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web3View = null;
        target.mTvTitle = null;
        target.mFlContainer = null;
        target.mIvRight = null;
        target.mRlClose = null;
        target.mRlExit = null;

        view7f0b00e8.setOnClickListener(null);
        view7f0b00e8 = null;
        view7f0b0156.setOnClickListener(null);
        view7f0b0156 = null;
        view7f0b025b.setOnClickListener(null);
        view7f0b025b = null;
        view7f0b012a.setOnClickListener(null);
        view7f0b012a = null;
    }
}
