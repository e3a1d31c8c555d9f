// Stand-in for MVPArms (com.jess.arms.mvp.IView), which no registry here serves: the screen side
// of a contract, as presenters call it.
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    /**
     * Closes the screen.
     */
    default void killMyself() {
    }
}
