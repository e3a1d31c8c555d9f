/*
 * A bottom-anchored dialog with a close icon and a save button that writes a poster image to the
 * gallery. Save dismisses this dialog, shows a progress dialog, and inflates the poster layout
 * without attaching it to any window. layoutView then measures and lays it out by hand at screen
 * size. Half a second later the progress dialog is closed, the poster area is captured as a
 * bitmap, and saving waits on a permission request. On success the image is saved and a toast is
 * shown.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.util.BitmapUtil;
import com.hm.lotus.util.PermissionUtil;
import com.hm.lotus.util.ToastUtil;

public class BuyHardwareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept as an Activity rather than a plain Context because layoutView reads the window manager
     * and the permission helpers take it.
     */
    Activity context;
    private ImageView mInviteNext;
    private LinearLayout mLlSavePic;
    private RelativeLayout shareView;
    private PosterMakingDialog makingDialog;
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that creates the
     * dialog, and the delayed capture runs on that thread.
     */
    private Handler mHandler = new Handler();

    public BuyHardwareDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_buy_hard_ware;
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
        mInviteNext = (ImageView) findViewById(R.id.iv_invite_next);
        mLlSavePic = (LinearLayout) findViewById(R.id.ll_save_pic);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mInviteNext.setOnClickListener(this);
        mLlSavePic.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_invite_next:
                dismiss();
                break;
            case R.id.ll_save_pic:
                // The dialog closes before the save work starts, so the progress dialog and toast
                // appear on their own.
                dismiss();
                initSharePoster();
                break;
        }
    }

    public void initSharePoster() {
        //保存图片
        makingDialog = new PosterMakingDialog(context, R.style.loading_dialog);
        makingDialog.show();
        View shareInvite = LayoutInflater.from(context).inflate(R.layout.dialog_share_poster,
            null);
        shareView = (RelativeLayout) shareInvite.findViewById(R.id.rl_poster);
        layoutView(shareInvite);
        // The capture runs 500 ms after the progress dialog is shown, and the progress dialog is
        // closed before the bitmap is taken.
        mHandler.postDelayed(() -> {
            makingDialog.dismiss();
            // The bitmap is taken before permission is asked for, so a grant arriving later saves
            // this same bitmap.
            Bitmap bitmap = BitmapUtil.captureView(shareView);
            PermissionUtil.requestPermissions(context, new PermissionUtil.PermissionCallBack() {
                @Override
                public void onSuccess() {
                    BitmapUtil.saveImageToGallery(bitmap, context);
                    ToastUtil.create().showToast(
                        context.getString(R.string.successfully_saved_album));
                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onAlwaysFailure() {
                    // Only the always-denied path shows the permission dialog, with the argument
                    // 1.
                    PermissionUtil.create().showDialog(context, 1);
                }
            });
        }, 500); // 500ms
    }

    /**
     * Gives a detached view a real size so it can be drawn into a bitmap; without it the view
     * would measure 0 by 0.
     */
    public void layoutView(View shareInvite) {
        // 使用DisplayMetrics获取屏幕宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // 由于inflate创建的view不属于视图结构，因此需要手动完成测量和布局
        shareInvite.layout(0, 0, widthPixels, heightPixels);
        // 测量
        shareInvite.measure(View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.AT_MOST));
        // 布局
        shareInvite.layout(0, 0, shareInvite.getMeasuredWidth(), shareInvite.getMeasuredHeight());
    }
}
