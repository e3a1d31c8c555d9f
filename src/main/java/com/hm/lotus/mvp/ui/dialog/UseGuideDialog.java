/*
 * Shows a usage guide whose content comes entirely from the layout. The only logic is that tapping
 * the finish area dismisses the dialog.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

/**
 * 使用指南对话框
 */
public class UseGuideDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;//Context

    private LinearLayout mLlFinsh;//返回

    public UseGuideDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_use_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        mLlFinsh = findViewById(R.id.ll_cancel_finish);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mLlFinsh.setOnClickListener(this);
    }

    @Override
    protected float getDialogWith() {
        // Uses the same 0.8f width factor as the other centered dialogs in this package.
        return 0.8f;
    }

    @Override
    public void onClick(View view) {
        // Only ll_cancel_finish is registered with this listener, so every other id is ignored.
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_cancel_finish:
                dismiss();
                break;
        }
    }


}
