/*
 * Bottom-anchored, full-width dialog about unbinding hardware, with a single button. Tapping the
 * button clears the shared static HMConstant.unbind flag and dismisses the dialog. getWindows lets
 * the base class set up the window first, then places it at the bottom and applies the
 * PictureDialog animation style.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.mvp.ui.base.BaseDialog;

/**
 * 解绑硬件对话框
 */
public class UnbindHadrdWareDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mInviteNext;

    public UnbindHadrdWareDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_unbind_hardware;
    }

    @Override
    protected void initView() {
        super.initView();
        mInviteNext = findViewById(R.id.iv_invite_next);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mInviteNext.setOnClickListener(this);
    }

    @Override
    protected void getWindows(Window dialogWindow) {
        // The base window setup runs first, so the gravity and animation set below are applied
        // after it.
        super.getWindows(dialogWindow);
        if (dialogWindow != null) {
            //设置Window出现的位置，在底部
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置window出现和关闭的动画
            dialogWindow.setWindowAnimations(R.style.PictureDialog);
        }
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
            case R.id.iv_invite_next:
                // Resets a global static flag before closing, so any code that later reads
                // HMConstant.unbind sees false.
                HMConstant.unbind = false;
                dismiss();
                break;
        }
    }


}
