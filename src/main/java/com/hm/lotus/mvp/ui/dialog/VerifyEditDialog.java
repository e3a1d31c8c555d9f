/*
 * Lets the user edit a title in a text field prefilled with the value passed to the constructor.
 * Cancel dismisses the dialog. Confirm rejects an empty field with a toast, and otherwise hands
 * the text to onContentClickCallback, which comes from the base dialog.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.util.ToastUtil;

/**
 * 编辑标题对话框
 */
public class VerifyEditDialog extends BaseDialog implements View.OnClickListener {
    private Context context;

    private TextView mTvCofim;
    private TextView mTvCancel;
    private EditText ettitle;

    private String title;

    public VerifyEditDialog(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_edit_verify;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvCofim = findViewById(R.id.tv_cofim);
        mTvCancel = findViewById(R.id.tv_cancel);
        ettitle = findViewById(R.id.et_title);
        // Prefills the field with the constructor's title, so initView needs the title to be set
        // before it runs.
        ettitle.setText(title);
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
                dismiss();
                break;
            case R.id.tv_cofim:
                // TextUtils.isEmpty only tests for zero length, so a title made of spaces passes
                // and is sent as is.
                if (TextUtils.isEmpty(ettitle.getText().toString())) {
                    ToastUtil.create().showToast(context.getString(R.string.enter_title));
                    // Returns early so the callback is never called with an empty title.
                    return;
                }
                // The callback is optional. Confirm does not dismiss the dialog here, so closing
                // it after a valid title is left to whoever handles the callback.
                if (onContentClickCallback != null) {
                    onContentClickCallback.onContetClick(ettitle.getText().toString());
                }
                break;
        }
    }


}
