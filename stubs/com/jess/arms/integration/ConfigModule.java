// Stand-in for MVPArms (com.jess.arms.integration.ConfigModule), which no registry here serves:
// the app's configuration class. AppDelegate creates each class that the manifest names in a
// <meta-data android:name="CLASS" android:value="ConfigModule"/> inside <application>.
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

public interface ConfigModule {
    /**
     * Sets the app-wide options: base URL, error listener, HTTP client.
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
