// Stand-in for MVPArms (com.jess.arms.mvp.IModel), which no registry here serves.
package com.jess.arms.mvp;

public interface IModel {
    /**
     * Called by the presenter when it is destroyed, to release what the model holds.
     */
    void onDestroy();
}
