// Stand-in for MVPArms (com.jess.arms.http.OkHttpUrlLoader), which no registry here serves: Glide
// loads its URLs over the given OkHttp client. The work is done by Glide's own OkHttp integration
// (com.github.bumptech.glide:okhttp3-integration).
package com.jess.arms.http;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

public final class OkHttpUrlLoader {

    private OkHttpUrlLoader() {
    }

    /**
     * What Registry.replace(GlideUrl.class, InputStream.class, ...) takes.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory mFactory;

        public Factory(@NonNull Call.Factory client) {
            this.mFactory = new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client);
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return mFactory.build(multiFactory);
        }

        @Override
        public void teardown() {
            mFactory.teardown();
        }
    }
}
