package com.hm.lotus.mvp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tabs and pages. onCreate injects the fragment, onCreateView inflates through
 * initView and binds the ButterKnife views, onActivityCreated runs initData and registers on the
 * default EventBus when the fragment has @Subscribe methods. Pages load lazily: onFirstVisible
 * runs the first time the page is shown to the user after its view was made, onVisible each time
 * it is shown (in a ViewPager, through show/hide, or when the screen resumes).
 */
public abstract class BaseManagerFragment<P extends IPresenter> extends Fragment {
    protected Context mContext;
    /**
     * Set by the fragment's Dagger component; pages without a presenter leave it null.
     */
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;
    private boolean isViewCreated;
    private boolean isFirstVisible = true;
    private boolean isVisibleToUser;

    /**
     * Builds this page's Dagger component and injects the fragment. Pages without a presenter
     * leave it empty.
     */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Data handed in from outside the fragment.
     */
    public abstract void setData(@Nullable Object data);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(((App) requireActivity().getApplication()).getAppComponent());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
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
        params.height = BaseManagerActivity.getStatusBarHeight(mContext);
        view.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        // A page whose view is made again (ViewPager) sets its views up again on its next showing.
        isViewCreated = false;
        isFirstVisible = true;
        isVisibleToUser = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
