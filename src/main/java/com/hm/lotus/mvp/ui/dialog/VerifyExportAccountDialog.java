/*
 * Shows a secret string as a QR code in a full-width dialog anchored to the bottom. Its next icon
 * only dismisses the dialog. The secret given to the constructor is encoded once, in initView, so
 * it is stored before the views are built. getWindows lets the base class set up the window first,
 * then applies bottom gravity and the PictureDialog animation.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.zxing.encoding.EncodingHandler;
import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.util.DensityUtil;

/**
 *
 * 验证导出账号对话框
 */
public class VerifyExportAccountDialog extends BaseDialog implements View.OnClickListener {
    private Context context;//Context
    private ImageView mIvCode;
    /**
     * Appears only inside the QR bitmap. It is never set as visible text.
     */
    private String secret;
    private ImageView mExportNext;

    public VerifyExportAccountDialog(Context context, String secret) {
        super(context);
        this.context = context;
        this.secret = secret;
    }



    @Override
    protected int getContentView() {
        return R.layout.dialog_verify_export_account;
    }

    @Override
    protected void getWindows(Window dialogWindow) {
        super.getWindows(dialogWindow);
        if (dialogWindow != null) {
            //设置Window出现的位置，在底部
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置window出现和关闭的动画
            dialogWindow.setWindowAnimations(R.style.PictureDialog);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mIvCode = findViewById(R.id.iv_code);
        mExportNext = findViewById(R.id.iv_export_next);
        // Width and height are both DensityUtil.dp2px(context, 144), so the bitmap is square. The
        // text is encoded as UTF-8 and drawn black on white.
        Bitmap qrCodeBitmap = EncodingHandler.createQRCodeBitmap(secret,
                DensityUtil.dp2px(context,144), DensityUtil.dp2px(context,144),
                "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE);
        mIvCode.setImageBitmap(qrCodeBitmap);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mExportNext.setOnClickListener(this);
    }

    @Override
    protected float getDialogWith() {
        return 1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            // Next only closes the dialog. Nothing else happens on this tap.
            case R.id.iv_export_next:
                dismiss();
                break;
        }
    }


}
