// Stand-in for MVPArms (com.jess.arms.utils.ArmsUtils), which no registry here serves.
package com.jess.arms.utils;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Shows the text in a short snackbar on the activity in front, from any thread.
     */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text);
    }
}
