package com.hm.lotus.view.customwebview;

/**
 * Told by the DApp web view how its page load goes.
 */
public interface WebLoadingListener {

    /**
     * A page started loading.
     */
    void onLoadStart();

    /**
     * Loading progress, 0 to 100.
     */
    void startProgress(int progress);

    /**
     * The page or one of its main requests failed. onLoadFinish still follows.
     */
    void onLoadError();

    /**
     * The page finished loading, with or without an error.
     */
    void onLoadFinish();
}
