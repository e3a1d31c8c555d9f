/*
 * Message dialog with a top image, title, content and confirm label, closed only by tapping the
 * ll_cancel_finish layout. The chainable setters and setView write straight into the views found
 * in initView, so they only work after that has run.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

public class SafetyReminderDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout mLlFinsh;
    private TextView mTvContent, mTvTitle, mTvCofim;
    private Context mContext;
    private ImageView mIvTop;

    public SafetyReminderDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initView() {
        super.initView();
        mLlFinsh = findViewById(R.id.ll_cancel_finish);
        mTvContent = findViewById(R.id.tv_content);
        mTvTitle = findViewById(R.id.tv_title);
        mIvTop = findViewById(R.id.img_top);
        mTvCofim = findViewById(R.id.tv_cofim);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mLlFinsh.setOnClickListener(this);
    }
    @Override
    protected float getDialogWith() {
        return 0.8f;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_safety_reminder;
    }
    @Override
    public void onClick(View v) {
        // Only the finish layout has a click listener, so other views do not close the dialog.
        if (v.getId() == R.id.ll_cancel_finish) {
            dismiss();
        }
    }

    /**
     * Turns the dialog into a title-only prompt by hiding the top image and content and setting
     * the confirm label to the hc_cofim string.
     */
    public void setView() {
        mIvTop.setVisibility(View.GONE);
        mTvContent.setVisibility(View.GONE);
        mTvCofim.setText(R.string.hc_cofim);
    }

    /**
     * Returns this so title and content can be set in one chain.
     */
    public SafetyReminderDialog setTitleText(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public SafetyReminderDialog setContentText(String contentText) {
        mTvContent.setText(contentText);
        return this;
    }
}
