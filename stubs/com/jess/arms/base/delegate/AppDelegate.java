// Stand-in for MVPArms (com.jess.arms.base.delegate.AppDelegate), which no registry here serves.
// It finds the app's ConfigModule classes in the manifest, each named by a
// <meta-data android:name="CLASS" android:value="ConfigModule"/> inside <application>, and from
// their options builds the AppComponent: Gson, the OkHttpClient, Retrofit on the base URL with
// Gson and RxJava2, the repository manager over it, the RxErrorHandler with the app's listener,
// and the AppManager, registered for the activity callbacks.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppDelegate implements App, AppLifecycles {
    private static final String MODULE_VALUE = "ConfigModule";

    private final List<ConfigModule> mModules;
    private AppManager mAppManager;
    private AppComponent mAppComponent;

    public AppDelegate(Context context) {
        this.mModules = parseModules(context);
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if (MODULE_VALUE.equals(info.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to load the ConfigModule named in the manifest", e);
        }
        return modules;
    }

    /**
     * Empty in this stub, unlike MVPArms, whose AppDelegate passes base on to the AppLifecycles
     * that the ConfigModules inject.
     */
    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // Only applyOptions runs for each module here. MVPArms also lets each ConfigModule inject
        // its app, activity and fragment lifecycles, and this stub never asks for them.
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        GlobalConfigModule config = builder.build();

        // A plain Gson. In MVPArms the Gson comes from a GsonBuilder that the GsonConfiguration in
        // GlobalConfigModule may adjust, so any Gson options a module sets have no effect here.
        Gson gson = new Gson();
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        config.configOkhttp(application, okhttpBuilder);
        OkHttpClient okHttpClient = okhttpBuilder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        mAppManager = new AppManager();
        application.registerActivityLifecycleCallbacks(mAppManager);

        mAppComponent = new Component(application, mAppManager, new RepositoryManager(retrofit),
                new RxErrorHandler(application, config.responseErrorListener()), new ImageLoader(), gson);
    }

    @Override
    public void onTerminate(Application application) {
        if (mAppManager != null) {
            application.unregisterActivityLifecycleCallbacks(mAppManager);
        }
        this.mAppManager = null;
        this.mAppComponent = null;
    }

    /**
     * Null before onCreate.
     */
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private static final class Component implements AppComponent {
        private final Application application;
        private final AppManager appManager;
        private final IRepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final Gson gson;

        Component(Application application, AppManager appManager, IRepositoryManager repositoryManager,
                  RxErrorHandler rxErrorHandler, ImageLoader imageLoader, Gson gson) {
            this.application = application;
            this.appManager = appManager;
            this.repositoryManager = repositoryManager;
            this.rxErrorHandler = rxErrorHandler;
            this.imageLoader = imageLoader;
            this.gson = gson;
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Gson gson() {
            return gson;
        }
    }
}
