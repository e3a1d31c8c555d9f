package com.hm.lotus.mvp.ui.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hm.lotus.util.SystemUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tabs and pages: MVPArms' BaseFragment (injection, initView with ButterKnife,
 * initData, presenter clean-up); after initData the fragment is registered on the default
 * EventBus when it has @Subscribe methods. Pages load lazily: onFirstVisible
 * runs the first time the page is shown to the user after its view was made, onVisible each time
 * it is shown (in a ViewPager, through show/hide, or when the screen resumes).
 */
public abstract class BaseManagerFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean isViewCreated;
    private boolean isFirstVisible = true;
    private boolean isVisibleToUser;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        if (BaseManagerActivity.hasSubscriber(this, BaseManagerFragment.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs once per view, the first time the page is shown; the views are bound by then.
     */
    protected void onFirstVisible() {
    }

    /**
     * Runs each time the page is shown, right after onFirstVisible on the first time.
     */
    protected void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated && isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated && isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated && getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    private void dispatchVisible(boolean visible) {
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstVisible();
            }
            onVisible();
        }
    }

    /**
     * Gives the view the height of the status bar, so the page's content starts below the bar of
     * a screen that draws under it.
     */
    protected void setStatusBarHeight(TextView view) {
        if (view == null || mContext == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = SystemUtil.getStatusBarHeight(mContext);
        view.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A page whose view is made again (ViewPager) sets its views up again on its next showing.
        isViewCreated = false;
        isFirstVisible = true;
        isVisibleToUser = false;
    }
}
