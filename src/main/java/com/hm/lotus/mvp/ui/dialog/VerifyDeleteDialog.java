/*
 * A two-button dialog for deleting two-step verification. Cancel only dismisses and reports
 * nothing. Confirm reports SELECT_DELETE through onClickCallback and leaves the dialog open.
 * initEvents sets listeners on the views that initView finds, so initView must run first.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

/**
 * 删除两步验证对话框
 */
public class VerifyDeleteDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The only code this dialog sends to onClickCallback, because cancel reports no code.
     */
    public static final int SELECT_DELETE = 1;

    private TextView mTvCofim;
    private TextView mTvCancel;

    public VerifyDeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_verify_delete;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvCofim = findViewById(R.id.tv_cofim);
        mTvCancel = findViewById(R.id.tv_cancel);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mTvCancel.setOnClickListener(this);
        mTvCofim.setOnClickListener(this);
    }

    @Override
    protected float getDialogWith() {
        return 0.8f;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_cancel:
                // Cancel closes the dialog without calling onClickCallback, so the callback owner
                // gets no notice of it.
                dismiss();
                break;
            case R.id.tv_cofim:
                // Confirm only reports SELECT_DELETE. The callback owner deletes and dismisses.
                if (onClickCallback != null) {
                    onClickCallback.onClickType(SELECT_DELETE);
                }
                break;
        }
    }
}
