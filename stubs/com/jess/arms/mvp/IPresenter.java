// Stand-in for MVPArms (com.jess.arms.mvp.IPresenter), which no registry here serves: what a
// screen calls on its presenter.
package com.jess.arms.mvp;

public interface IPresenter {
    /**
     * Called by the screen when it is destroyed.
     */
    void onDestroy();
}
