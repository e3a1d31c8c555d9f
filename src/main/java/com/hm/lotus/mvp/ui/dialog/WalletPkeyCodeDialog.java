/*
 * Shows a dialog anchored to the bottom of the screen with a QR code of the private key string
 * passed to the constructor, a description line and a next button. initView builds the code image
 * once, as a 144dp square drawn black on white. The next button dismisses the dialog.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.encoding.EncodingHandler;
import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.util.DensityUtil;

/**
 * 钱包私钥二维码弹窗
 */

public class WalletPkeyCodeDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Used in initView to convert 144dp into pixels for the bitmap.
     */
    private Context context;
    /**
     * Text that is encoded into the QR code; the dialog never shows it as plain text.
     */
    private String privatekey;
    /**
     * 二维码
     */
    private ImageView mIvCode;
    private TextView mTvDesc;
    private ImageView mWalletNext;

    public WalletPkeyCodeDialog(Context context, String privatekey) {
        super(context);
        this.context = context;
        this.privatekey = privatekey;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_wallet_pk_code;
    }

    @Override
    protected float getDialogWith() {
        return 1f;
    }

    @Override
    protected void getWindows(Window dialogWindow) {
        super.getWindows(dialogWindow);
        // The window may be absent, so it is checked first. When present, the dialog sits at the
        // bottom edge and uses the PictureDialog window animation.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.PictureDialog);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mIvCode = (ImageView) findViewById(R.id.iv_code);
        mWalletNext = (ImageView) findViewById(R.id.iv_wallet_next);
        mTvDesc = (TextView) findViewById(R.id.tv_dialog_desc);

        Bitmap codeBitmap;
        // Width and height are the same dp value converted to pixels, so the image is square. The
        // charset and the two string options are passed straight to the encoder with the
        // foreground and background colours.
        codeBitmap = EncodingHandler.createQRCodeBitmap(privatekey, DensityUtil.dp2px(context,144),
                DensityUtil.dp2px(context,144), "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE);
        mIvCode.setImageBitmap(codeBitmap);

    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mWalletNext.setOnClickListener(this);
    }

    /**
     * mTvDesc is assigned in initView, so call this only after the views have been looked up.
     */
    public void setDesc(String s) {
        mTvDesc.setText(s);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wallet_next://下一步
                dismiss();
                break;
        }
    }
}
