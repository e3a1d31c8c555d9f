// Stand-in for MVPArms (com.jess.arms.base.delegate.AppLifecycles), which no registry here serves:
// the Application callbacks that the app forwards to its delegate.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
