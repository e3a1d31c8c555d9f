/*
 * Application subclass that prepares process-wide services before any screen opens: it registers
 * API base URLs, forwards lifecycle calls to an AppDelegate, initialises storage, crash handling,
 * screen scaling, WebView and the X5 kernel, applies the saved language, and routes Glide image
 * loads through a custom OkHttp client. attachBaseContext runs before onCreate, so the delegate
 * already exists when onCreate forwards to it. The static mContext and instance stay null until
 * onCreate assigns them, and later steps such as LitePal.initialize and initAutoSize read them.
 */
package com.hm.lotus.app.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.hm.lotus.R;
import com.hm.lotus.app.FilePathConstant;
import com.hm.lotus.app.api.Api;
import com.hm.lotus.app.api.SSLContextUtil;
import com.hm.lotus.mvp.ui.activity.SplashActivity;
import com.hm.lotus.mvp.ui.activity.error.CustomErrorActivity;
import com.hm.lotus.storeinfo.LanguageCheckSharedPreferences;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.SystemUtil;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.OkHttpUrlLoader;
import com.jess.arms.utils.Preconditions;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.LogUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class HMApplication extends Application implements App {
    private AppLifecycles mAppDelegate;
    private static Context mContext;
    private static HMApplication instance;
    private boolean assetsIsHidden = false;
    //app是否在前台
    public static boolean isForeground;

    @Override
    public void onCreate() {
        super.onCreate();
        initApi();
        if (mAppDelegate != null) {
            mAppDelegate.onCreate(this);
        }
        instance = this;
        // Must run before initSDK, because LitePal.initialize(mContext) and initAutoSize's
        // getInstance() read these statics and would otherwise get null.
        mContext = getApplicationContext();
        Preferences.initialize(this);
        initSDK();
        SetLocale(this);
        Configuration config = getResources().getConfiguration();
        config.locale = getSetLocale();
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        initX5WebView();
        loadHttpsGlide();
    }

    private void initSDK() {
        MultiDex.install(this);
        // WebView.setDataDirectorySuffix exists only from API 28, and it must be called before any
        // WebView is created, so it comes before clearCache builds one.
        if (Build.VERSION.SDK_INT >= 28) {
            initWebViewDataDirectory(this);
        }
        clearCache(this);
        initAutoSize();
        initPath();
        // On an uncaught crash the library shows CustomErrorActivity with the app logo; its
        // restart action relaunches SplashActivity, and its events are reported to
        // CustomEventListener.
        CaocConfig.Builder.create()
                .errorDrawable(R.mipmap.icon_logo)
                .restartActivity(SplashActivity.class)
                .errorActivity(CustomErrorActivity.class)
                .eventListener(new CustomEventListener())
                .apply();

        LitePal.initialize(mContext);
    }

    /**
     * 如果语言已经检查过则不再处理
     */
    public static void SetLocale(Context context) {
        boolean isChanged = LanguageCheckSharedPreferences.getInstance(context).getLanguageCheck();
        if (!isChanged) {
            Configuration configuration = context.getResources().getConfiguration();
            if (context.getResources().getConfiguration().locale.getLanguage().equals("zh")) {
                configuration.locale = Locale.CHINESE;
                Preferences.saveLanguage("zh_cn");
            } else {
                configuration.locale = Locale.ENGLISH;
                Preferences.saveLanguage("en_us");
            }
            //记录已经检查过语言
            LanguageCheckSharedPreferences.getInstance(context).changeLanguageCheck();
        }
    }

    /**
     * 获得当前语言环境
     */
    public static Locale getSetLocale() {
        String language = Preferences.getLanguage();
        if (language.equals("zh_cn")) {
            return Locale.CHINESE;
        } else if (language.equals("en_us")) {
            return Locale.ENGLISH;
        }
        return Locale.CHINESE;
    }

    private void initX5WebView() {
        // onViewInitFinished receives whether the X5 kernel loaded, and the code only logs that
        // result.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //加载内核是否成功
                LogUtils.d("onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(this, cb);

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    /**
     * 配置 Https 请求后在 Glide 中加载出 Https 请求的图片
     */
    public void loadHttpsGlide() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(SSLContextUtil.getSSLSocketFactory(), SSLContextUtil.X509)
                .hostnameVerifier(SSLContextUtil.getHostnameVerifier()).build();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * 方便获取全局context
     *
     * @return context
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取本类对象
     *
     * @return instance
     */
    public static HMApplication getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
    }

    /**
     * 这里会在 {@link HMApplication#onCreate} 之前被调用,可以做一些较早的初始化
     *
     * @param base base
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The delegate is created only once, then receives the base context so it can initialise
        // before onCreate.
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            this.mAppDelegate = new AppDelegate(base);
        }
        this.mAppDelegate.attachBaseContext(base);
    }

    @Override
    public AppComponent getAppComponent() {
        // Preconditions throws if attachBaseContext has not created the delegate or if the
        // delegate does not implement App.
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkState(mAppDelegate instanceof App, "%s must be implements %s", mAppDelegate.getClass().getName(), App.class.getName());
        return ((App) mAppDelegate).getAppComponent();
    }

    /**
     * Since Android 9 separate processes may not share one WebView data directory, so any process
     * other than the main package process gets its own process name as a suffix.
     */
    public static void initWebViewDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = SystemUtil.getCurrentProcessName();
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 清除WebView缓存
     *
     * @param context
     */
    public static void clearCache(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().removeAllCookies(null);
            } else {
                CookieSyncManager.createInstance(context);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            WebView webView = new WebView(context);
            webView.clearCache(true);
            File file = new File(context.getCacheDir().getParent() + "/" + "app_webview");
            clearCacheFolder(file, System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除目录下修改时间早于给定时间的文件，返回删除的数量
     */
    private static int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                File[] children = dir.listFiles();
                int count = children.length;

                for (int index = 0; index < count; ++index) {
                    File child = children[index];
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }

                    if (child.lastModified() < numDays && child.delete()) {
                        ++deletedFiles;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return deletedFiles;
    }

    /**
     * Guards initAutoSize so AutoSizeConfig is initialised only once per Application object.
     */
    private boolean autoSizeInited;

    private void initAutoSize() {
        synchronized (this) {
            if (!autoSizeInited) {
                try {
                    AutoSizeConfig.getInstance()
                            .setLog(true)
                            .init(getInstance())
                            .setUseDeviceSize(false);
                    autoSizeInited = true;
                } catch (IllegalArgumentException ignore) {

                }
            }
        }
    }

    /**
     * 初始化APP目录
     */
    private void initPath() {
        FilePathConstant.initDir();
    }

    public boolean isAssetsIsHidden() {
        return assetsIsHidden;
    }

    public void setAssetsIsHidden(boolean assetsIsHidden) {
        this.assetsIsHidden = assetsIsHidden;
    }

    /**
     * Maps each domain key to an Api base URL in RetrofitUrlManager, so a request that selects one
     * of these keys goes to the matching server.
     */
    private void initApi() {
        RetrofitUrlManager.getInstance().putDomain("honor", Api.API_SERVER);
        RetrofitUrlManager.getInstance().putDomain("honor_btc", Api.API_SERVER_BTC_PUBLISH);
        RetrofitUrlManager.getInstance().putDomain("honor_blockchain", Api.API_SERVER_BTC);
        RetrofitUrlManager.getInstance().putDomain("honor_solana", Api.API_SERVER_SOL);
    }

    /**
     * 异常捕获的事件监听者，自定义如何处理
     */
    private static class CustomEventListener implements CustomActivityOnCrash.EventListener {

        /**
         * 启动错误活动时回调
         */
        @Override
        public void onLaunchErrorActivity() {
            Log.d("HotMine", "程序崩溃回调");
        }

        /**
         * 当用户单击“重新启动应用程序”按钮时回调
         */
        @Override
        public void onRestartAppFromErrorActivity() {
            Log.d("HotMine", "重启程序时回调");
        }

        /**
         * 当用户单击“关闭应用程序”按钮时回调
         */
        @Override
        public void onCloseAppFromErrorActivity() {
            Log.d("HotMine", "在崩溃提示页面关闭程序时回调");
        }
    }
}
