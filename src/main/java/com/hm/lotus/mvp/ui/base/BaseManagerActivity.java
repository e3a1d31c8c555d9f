package com.hm.lotus.mvp.ui.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hm.lotus.util.SystemUtil;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import java.lang.reflect.Method;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of every screen. onCreate injects the screen (setupActivityComponent with the app's
 * AppComponent), sets the layout that initView returns, binds the ButterKnife views, runs initData
 * and registers on the default EventBus when the screen has @Subscribe methods. onDestroy undoes
 * all of it and destroys the presenter.
 */
public abstract class BaseManagerActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Set by the screen's Dagger component; screens without a presenter leave it null.
     */
    @Inject
    @Nullable
    protected P mPresenter;
    protected Activity mActivity;
    private Unbinder mUnbinder;

    /**
     * Builds this screen's Dagger component and injects the activity. Screens without a presenter
     * leave it empty.
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * Returns the layout id of the screen, or 0 to set no layout here.
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    /**
     * Runs after the layout is set and its views are bound.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setupActivityComponent(((App) getApplication()).getAppComponent());
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
        if (hasSubscriber(this, BaseManagerActivity.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Whether the screen may be left by swiping from its edge. Lock screens answer false, as they
     * also refuse the back key.
     */
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Lays the screen out under a transparent status bar. A screen that keeps its content below
     * the bar puts a view there and sizes it with setStatusBarHeight.
     *
     * @param isDarkFont true for dark status bar icons over a light header, false for light icons
     */
    protected void setStatusBar(boolean isDarkFont) {
        setStatusBar(isDarkFont, true);
    }

    /**
     * @param isDarkFont    true for dark status bar icons, false for light ones
     * @param isTransparent true draws the layout under a transparent bar; false keeps the layout
     *                      below the bar in the theme's status bar colour
     */
    protected void setStatusBar(boolean isDarkFont, boolean isTransparent) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isTransparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Gives the view the height of the status bar, so the content below it starts under the bar.
     */
    protected void setStatusBarHeight(TextView view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = SystemUtil.getStatusBarHeight(this);
        view.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    /**
     * Whether the subscriber's class, below the given base class, declares a @Subscribe method;
     * EventBus refuses to register an object that has none.
     */
    static boolean hasSubscriber(Object subscriber, Class<?> base) {
        for (Class<?> clazz = subscriber.getClass(); clazz != null && clazz != base; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
