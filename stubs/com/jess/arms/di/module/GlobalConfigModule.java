// Stand-in for MVPArms (com.jess.arms.di.module.GlobalConfigModule), which no registry here
// serves: the options that the app's ConfigModule sets and AppDelegate builds the AppComponent
// from.
package com.jess.arms.di.module;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.OkHttpClient;

public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final ResponseErrorListener mErrorListener;
    private final OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mErrorListener = builder.responseErrorListener;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    public ResponseErrorListener responseErrorListener() {
        return mErrorListener;
    }

    /**
     * Lets the app's configuration add its own settings and interceptors to the HTTP client.
     */
    public void configOkhttp(Context context, OkHttpClient.Builder okhttpBuilder) {
        if (mOkhttpConfiguration != null) {
            mOkhttpConfiguration.configOkhttp(context, okhttpBuilder);
        }
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public static final class Builder {
        private String baseUrl;
        private ResponseErrorListener responseErrorListener;
        private OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            // Null or empty URLs are kept as given here, whereas MVPArms's builder throws a
            // NullPointerException for an empty base URL and stores the URL parsed as an HttpUrl.
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
