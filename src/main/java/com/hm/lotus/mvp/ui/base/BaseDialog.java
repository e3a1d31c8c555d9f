package com.hm.lotus.mvp.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs. The content is made when the dialog is first shown: the layout of
 * getContentView, the window (getWindows: width as a share of the screen), then initView,
 * initDatas and initEvents, so subclass fields set in the constructor are ready for them. The
 * callbacks below hand a dialog's result to its caller.
 */
public abstract class BaseDialog extends Dialog {
    protected OnClickCallback onClickCallback;
    protected OnContentClickCallback onContentClickCallback;
    protected OnMoreClickCallback onMoreClickCallback;
    protected OnTypeClickCallback onTypeClickCallback;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getContentView();

    /**
     * The dialog's width as a share of the screen width, 1 for the full width.
     */
    protected abstract float getDialogWith();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentView());
        getWindows(getWindow());
        initView();
        initDatas();
        initEvents();
    }

    /**
     * Sizes the window; subclasses add gravity and animations after calling this.
     */
    protected void getWindows(Window window) {
        if (window == null) {
            return;
        }
        // The layout draws its own background, so the window's frame stays invisible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * getDialogWith());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    protected void initView() {
    }

    protected void initDatas() {
    }

    protected void initEvents() {
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void setOnContentClickCallback(OnContentClickCallback onContentClickCallback) {
        this.onContentClickCallback = onContentClickCallback;
    }

    public void setOnMoreClickCallback(OnMoreClickCallback onMoreClickCallback) {
        this.onMoreClickCallback = onMoreClickCallback;
    }

    public void setOnTypeClickCallback(OnTypeClickCallback onTypeClickCallback) {
        this.onTypeClickCallback = onTypeClickCallback;
    }

    /**
     * Which of the dialog's choices was taken, as the dialog's own constants.
     */
    public interface OnClickCallback {
        void onClickType(int type);
    }

    /**
     * The text the dialog produced, such as an entered password or a generated one.
     */
    public interface OnContentClickCallback {
        void onContetClick(String content);
    }

    /**
     * A choice together with the label of the row that was picked.
     */
    public interface OnMoreClickCallback {
        void onMoreClick(int position, String content);
    }

    public interface OnTypeClickCallback {
        void onTypeClick(int type);
    }
}
