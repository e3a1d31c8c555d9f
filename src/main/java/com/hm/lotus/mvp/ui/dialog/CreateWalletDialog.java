/*
 * A bottom-anchored dialog with two actions, create wallet and import wallet, plus a close icon.
 * Each action dismisses the dialog and then reports a type constant through the inherited
 * onClickCallback, if one is set. The close icon only dismisses. The views found in initView are
 * the ones that initEvents wires up, so initView has to run first.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

public class CreateWalletDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout mCreateWallet;
    private LinearLayout mExportWallet;
    private ImageView mWalletNext;
    /**
     * Sent to onClickType when the create row is clicked.
     */
    public static final int CREATE_WALLET = 1;
    /**
     * Sent to onClickType for the row with id rl_export_wallet, so that row means import even
     * though its id says export.
     */
    public static final int IMPORT_WALLET = 2;

    public CreateWalletDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_create_wallet;
    }

    @Override
    protected float getDialogWith() {
        return 1.0f;
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PictureDialog);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mCreateWallet = (LinearLayout) findViewById(R.id.rl_create_wallet);
        mExportWallet = (LinearLayout) findViewById(R.id.rl_export_wallet);
        mWalletNext = (ImageView) findViewById(R.id.iv_wallet_next);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mCreateWallet.setOnClickListener(this);
        mExportWallet.setOnClickListener(this);
        mWalletNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_create_wallet:
                // Dismissing first means that if the callback opens another screen or dialog, this
                // one is already gone.
                dismiss();
                // With no callback set, clicking a row only closes the dialog and the choice is
                // lost.
                if (onClickCallback != null){
                    onClickCallback.onClickType(CREATE_WALLET);
                }
                break;
            case R.id.rl_export_wallet:
                dismiss();
                if (onClickCallback != null){
                    onClickCallback.onClickType(IMPORT_WALLET);
                }
                break;
            case R.id.iv_wallet_next:
                // The close icon reports nothing to the callback, so a caller cannot tell it apart
                // from a back-press dismissal.
                dismiss();
                break;
        }
    }


}
