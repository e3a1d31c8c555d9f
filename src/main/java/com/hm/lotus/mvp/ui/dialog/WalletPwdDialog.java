/*
 * Asks for a password in a dialog with confirm and cancel buttons. Confirm hands the typed text,
 * which may be empty, to the inherited content-click callback. It does not dismiss the dialog, so
 * closing it is left to whoever handles the callback.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

public class WalletPwdDialog extends BaseDialog implements View.OnClickListener {
    private TextView mTvCofim;
    private TextView mTvCancel;
    private EditText etpwd;

    public WalletPwdDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_wallet_pwd;
    }

    @Override
    protected float getDialogWith() {
        return 0.8f;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvCofim =  findViewById(R.id.tv_cofim);
        mTvCancel =  findViewById(R.id.tv_cancel);
        etpwd = findViewById(R.id.et_password);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mTvCancel.setOnClickListener(this);
        mTvCofim.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel closes without calling the callback, as back does, so a cancel
                // listener hears of it.
                cancel();
                break;
            case R.id.tv_cofim:
                // With no callback registered, confirm does nothing. The text is read at click
                // time, so it holds whatever was typed last.
                if (onContentClickCallback != null) {
                    onContentClickCallback.onContetClick(etpwd.getText().toString());
                }
                break;
            default:
                break;
        }
    }
}
