// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig), which no registry here
// serves: screen adaptation. The design width in dp comes from the manifest's
// <meta-data android:name="design_width_in_dp" android:value="..."/>; every activity created after
// init gets the density that makes that many dp fill the screen's width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import me.jessyan.autosize.utils.LogUtils;

public final class AutoSizeConfig {
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private int mDesignWidthInDp;
    private float mInitDensity;
    private float mInitScaledDensity;
    /**
     * true: the whole screen's width, system bars included; false: the width the app is given.
     */
    private boolean mUseDeviceSize = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setLog(boolean log) {
        LogUtils.setDebug(log);
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    /**
     * @throws IllegalArgumentException when the manifest gives no design width
     */
    public AutoSizeConfig init(Application application) {
        mApplication = application;
        mDesignWidthInDp = readDesignWidth(application);
        if (mDesignWidthInDp <= 0) {
            throw new IllegalArgumentException("you must set " + KEY_DESIGN_WIDTH_IN_DP + " in the AndroidManifest");
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitScaledDensity = metrics.scaledDensity;
        // Here the density is applied only when an activity is created, and to every activity.
        // AndroidAutoSize also reapplies it when an activity starts, honours CancelAdapt and
        // CustomAdapt activities and a design height, and initializes itself through its own
        // provider. This stub does none of these, so nothing adapts until the app calls init.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        LogUtils.d("init: design_width_in_dp = " + mDesignWidthInDp);
        return this;
    }

    private static int readDesignWidth(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void autoConvertDensity(Activity activity) {
        int screenWidth;
        if (mUseDeviceSize) {
            DisplayMetrics real = new DisplayMetrics();
            ((WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(real);
            screenWidth = real.widthPixels;
        } else {
            screenWidth = mApplication.getResources().getDisplayMetrics().widthPixels;
        }
        float density = screenWidth * 1.0f / mDesignWidthInDp;
        // The ratio of scaled density to density is fixed at init. AndroidAutoSize refreshes it
        // when the font scale changes in a configuration change; this stub does not.
        float scaledDensity = density * (mInitScaledDensity / mInitDensity);
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                mApplication.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = densityDpi;
        }
        LogUtils.d(activity.getClass().getName() + ": density = " + density);
    }
}
