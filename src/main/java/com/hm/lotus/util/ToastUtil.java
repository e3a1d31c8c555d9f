/*
 * Builds and shows custom-layout toasts through one lazily created instance. Each show method
 * cancels the toast held in the shared static mToastCenter, inflates toast_layout_center, hides
 * its image and sets the text, plus a background for the typed variants, then passes the toast to
 * showSystemToast. showSystemToast calls show directly below KITKAT or when notifications are
 * enabled. Otherwise it swaps Toast's cached notification service for a proxy before showing.
 * Because the toast reference is shared, a new call replaces any toast still on screen.
 */
package com.hm.lotus.util;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ToastUtil {


    /**
     * Background container of the most recently inflated layout, reassigned on every typed call.
     */
    private RelativeLayout mRlContent;
    private TextView mTvMessage;

    /**
     * Single instance handed out by create.
     */
    private static ToastUtil mToastUtil = null;

    /**
     * Type codes for showBottomToast and showToast(int, String); the switches handle 1, 2 and a
     * literal 3, and any other value, TOAST_I included, keeps the layout's own background.
     */
    public static final int TOAST_I = 0;
    public static final int TOAST_J = 1;//黑底
    public static final int TOAST_X = 2;//红底

    /**
     * The outer check skips locking once the instance exists; the inner check, made while holding
     * the class lock, keeps two first callers from each constructing one.
     */
    public static ToastUtil create() {
        if (mToastUtil == null) {
            synchronized (ToastUtil.class) {
                if (mToastUtil == null) {
                    mToastUtil = new ToastUtil();
                }
            }
        }
        return mToastUtil;
    }


    /**
     * Last toast built by any method, kept static so the next call can cancel it before replacing
     * it.
     */
    private static Toast mToastCenter;

    public void showToast(String msg) {
        // Cancelling first means rapid calls leave only the newest message on screen instead of a
        // queue.
        if (mToastCenter != null) {
            mToastCenter.cancel();
            mToastCenter = null;
        }
        mToastCenter = new Toast(HMApplication.getContext());
        mToastCenter.setGravity(Gravity.CENTER, 0, 0);//第一个是显示的位置，Grabity.CENTER,居中
        mToastCenter.setDuration(Toast.LENGTH_SHORT);
        // Inflated without a parent because the toast owns the view; the image is hidden so only
        // the text shows.
        View layout = View.inflate(HMApplication.getContext(), R.layout.toast_layout_center, null);
        mTvMessage = (TextView) layout.findViewById(R.id.tv_message);
        ImageView ivToast = layout.findViewById(R.id.iv_toast);
        ivToast.setVisibility(View.GONE);
        mTvMessage.setText(msg);
        mToastCenter.setView(layout);//将布局设置给Toast
        showSystemToast(mToastCenter);
    }

    /**
     * Same flow as showToast(String), but anchored at the bottom with a 100-pixel vertical offset
     * and a typed background; for example type 2 gives shape_red_toast.
     */
    public void showBottomToast(int type, String msg) {
        if (mToastCenter != null) {
            mToastCenter.cancel();
            mToastCenter = null;
        }
        mToastCenter = new Toast(HMApplication.getContext());
        mToastCenter.setGravity(Gravity.BOTTOM, 0, 100);
        mToastCenter.setDuration(Toast.LENGTH_SHORT);
        View layout = View.inflate(HMApplication.getContext(), R.layout.toast_layout_center, null);
        mTvMessage = (TextView) layout.findViewById(R.id.tv_message);
        mRlContent = layout.findViewById(R.id.rl_content);
        switch (type) {
            case ToastUtil.TOAST_J:
                mRlContent.setBackground(HMApplication.getContext().getDrawable(R.drawable.shape_black_toast));
                break;
            case ToastUtil.TOAST_X:
                mRlContent.setBackground(HMApplication.getContext().getDrawable(R.drawable.shape_red_toast));
                break;
            case 3:
                mRlContent.setBackground(HMApplication.getContext().getDrawable(R.drawable.shape_green_toast));
                break;
        }
        ImageView ivToast = layout.findViewById(R.id.iv_toast);
        ivToast.setVisibility(View.GONE);
        mToastCenter.setView(layout);//将布局设置给Toast
        mTvMessage.setText(msg);
        showSystemToast(mToastCenter);
    }


    /**
     * Forwards to showToast(int, String), so the result is a centered long toast whose image stays
     * hidden.
     */
    public void showImgToast(int type, String msg) {
        showToast(type,msg);

    }


    /**
     * Defaults to TOAST_J, the black background.
     */
    public void showImgToast(String msg) {
        showToast(TOAST_J,msg);

    }

    /**
     * Centered LENGTH_LONG variant; types 1, 2 and 3 select the black, red and green backgrounds.
     */
    public void showToast(int type, String msg) {
        if (mToastCenter != null) {
            mToastCenter.cancel();
            mToastCenter = null;
        }
        mToastCenter = new Toast(HMApplication.getContext());
        mToastCenter.setGravity(Gravity.CENTER, 0, 0);//第一个是显示的位置，Grabity.CENTER,居中
        mToastCenter.setDuration(Toast.LENGTH_LONG);
        View layout = View.inflate(HMApplication.getContext(), R.layout.toast_layout_center, null);
        mTvMessage = (TextView) layout.findViewById(R.id.tv_message);
        mRlContent = layout.findViewById(R.id.rl_content);
        switch (type) {
            case ToastUtil.TOAST_J:
                mRlContent.setBackground(HMApplication.getContext().getDrawable(R.drawable.shape_black_toast));
                break;
            case ToastUtil.TOAST_X:
                mRlContent.setBackground(HMApplication.getContext().getDrawable(R.drawable.shape_red_toast));
                break;
            case 3:
                mRlContent.setBackground(HMApplication.getContext().getDrawable(R.drawable.shape_green_toast));
                break;
        }
        ImageView ivToast = layout.findViewById(R.id.iv_toast);
        ivToast.setVisibility(View.GONE);
        mToastCenter.setView(layout);//将布局设置给Toast
        mTvMessage.setText(msg);
        showSystemToast(mToastCenter);
    }


    /**
     * Chooses how to display the toast based on API level and whether notifications are enabled
     * for the app context.
     */
    private static void showSystemToast(Toast toast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean isNotificationEnabled = NotificationUtil.isNotificationEnabled(HMApplication.getContext());
            if (isNotificationEnabled) {
                try {
                    toast.show();
                } catch (Exception e) {

                }
            } else {
                try {
                    // getService is a private static method of Toast, so it is invoked with a null
                    // target to obtain the notification manager object.
                    Method getServiceMethod = Toast.class.getDeclaredMethod("getService");
                    getServiceMethod.setAccessible(true);
                    final Object iNotificationManager = getServiceMethod.invoke(null);
                    Class iNotificationManagerCls = Class.forName("android.app.INotificationManager");
                    // The proxy forwards every call to the real manager, changing only the first
                    // argument of enqueueToast and enqueueToastEx to the package name "android".
                    Object iNotificationManagerProxy = Proxy.newProxyInstance(toast.getClass().getClassLoader(),
                            new Class[]{iNotificationManagerCls}, new InvocationHandler() {
                                @Override
                                public Object invoke(Object proxy, Method method, Object[] args)
                                        throws Throwable {
                                    if ("enqueueToast".equals(method.getName())
                                            || "enqueueToastEx".equals(method.getName())) {
                                        args[0] = "android"; // 改为系统包名
                                    }
                                    return method.invoke(iNotificationManager, args);
                                }
                            });
                    // Storing the proxy in Toast's private static sService field routes this and
                    // later toasts in the process through it; any reflection failure is printed
                    // and the toast is not shown.
                    Field sServiceField = Toast.class.getDeclaredField("sService");
                    sServiceField.setAccessible(true);
                    sServiceField.set(null, iNotificationManagerProxy);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Below KITKAT the toast is shown directly, and, as in the enabled branch, exceptions
            // from show are ignored.
            try {
                toast.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Private so instances come only from create.
     */
    private ToastUtil() {
    }
}
