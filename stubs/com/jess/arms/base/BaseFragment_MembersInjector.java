// Stand-in for MVPArms (com.jess.arms.base.BaseFragment_MembersInjector, Dagger-generated in the
// library), which no registry here serves: puts the presenter into BaseFragment.mPresenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
