package com.hm.lotus.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hm.lotus.R;

/**
 * 页面状态（加载中、出错、无数据）与全局加载框
 * <p>
 * The state views fill the given container, which lies over the content: setView(container)
 * hides it again once data is shown.
 */

public class ViewUtil {
    /**
     * States the presenters report through onLoadEnd.
     */
    public static final int STATE_SERVER_ERROR = 0;
    public static final int STATE_NET_ERROR = 1;
    public static final int STATE_NO_DATA = 2;

    private static ViewUtil mViewUtil;
    private NormalProgressDialog mProgressDialog;

    public static ViewUtil create() {
        if (mViewUtil == null) {
            synchronized (ViewUtil.class) {
                if (mViewUtil == null) {
                    mViewUtil = new ViewUtil();
                }
            }
        }
        return mViewUtil;
    }

    /**
     * Shows the loading dialog over the activity, replacing one still open.
     */
    public void show(Activity activity) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mProgressDialog = new NormalProgressDialog(activity);
        mProgressDialog.setMessage(activity.getString(R.string.loading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void dismiss() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                try {
                    mProgressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The activity's window is already gone.
                    e.printStackTrace();
                }
            }
            mProgressDialog = null;
        }
    }

    /**
     * Hides the state container, so the content under it shows.
     */
    public void setView(FrameLayout container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Shows the state for type: 0 the server answered with an error, 1 no network, 2 no data.
     */
    public void setView(Context context, FrameLayout container, int type) {
        switch (type) {
            case STATE_SERVER_ERROR:
                setView(context, container, 0, context.getString(R.string.load_failed));
                break;
            case STATE_NET_ERROR:
                setView(context, container, 0, context.getString(R.string.net_err));
                break;
            default:
                setView(context, container, R.drawable.icon_coin_not_data, context.getString(R.string.no_data));
                break;
        }
    }

    /**
     * Shows an icon (none for 0) above a line of text.
     */
    public void setView(Context context, FrameLayout container, int iconRes, String text) {
        LinearLayout content = newContent(context, container);
        addIcon(context, content, iconRes);
        content.addView(newText(context, text, R.color.color_99));
    }

    /**
     * Like setView with an icon and text, plus a second line in the accent colour that runs
     * onClickListener when tapped.
     */
    public void setTokenView(Context context, FrameLayout container, int iconRes, String text, String action,
                             View.OnClickListener onClickListener) {
        LinearLayout content = newContent(context, container);
        addIcon(context, content, iconRes);
        content.addView(newText(context, text, R.color.color_99));
        TextView actionView = newText(context, action, R.color.color_d6);
        actionView.setOnClickListener(onClickListener);
        content.addView(actionView);
    }

    /**
     * Shows a spinning progress indicator while the page loads.
     */
    public void setAnimation(Context context, FrameLayout container) {
        LinearLayout content = newContent(context, container);
        content.addView(new ProgressBar(context));
        content.addView(newText(context, context.getString(R.string.loading), R.color.color_99));
    }

    private LinearLayout newContent(Context context, FrameLayout container) {
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return content;
    }

    private void addIcon(Context context, LinearLayout content, int iconRes) {
        if (iconRes == 0) {
            return;
        }
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        content.addView(icon);
    }

    private TextView newText(Context context, String text, int colorRes) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(colorRes));
        int padding = DensityUtil.dp2px(context, 8);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
