package com.hm.lotus.mvp.ui.activity.user.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.app.WebUrlConstant;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * 网页
 * Type 1 is the user agreement under its own title. Type 3 opens the url the caller gives,
 * titled with the given title or, when that is empty, with the page's own title.
 */
public class ShowWebViewActivity extends BaseManagerActivity {

    public static final int TYPE_USER_AGREEMENT = 1;
    public static final int TYPE_URL = 3;

    private static final String EXTRA_WEB_TYPE = "extra_web_type";
    private static final String EXTRA_WEB_TITLE = "extra_web_title";
    private static final String EXTRA_WEB_URL = "extra_web_url";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.pb_web)
    ProgressBar mPbWeb;

    private String mTitle;

    /**
     * When isFinish is true, context must be an Activity, or the cast throws.
     */
    public static void start(Context context, boolean isFinish, int type) {
        start(context, isFinish, type, "", "");
    }

    public static void start(Context context, boolean isFinish, int type, String title, String url) {
        Intent intent = new Intent(context, ShowWebViewActivity.class);
        intent.putExtra(EXTRA_WEB_TYPE, type);
        intent.putExtra(EXTRA_WEB_TITLE, title);
        intent.putExtra(EXTRA_WEB_URL, url);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_show_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        int type = getIntent().getIntExtra(EXTRA_WEB_TYPE, TYPE_URL);
        String url;
        if (type == TYPE_USER_AGREEMENT) {
            mTitle = getString(R.string.user_agreement);
            url = WebUrlConstant.WEB_USER_AGREEMENT;
        } else {
            mTitle = getIntent().getStringExtra(EXTRA_WEB_TITLE);
            url = getIntent().getStringExtra(EXTRA_WEB_URL);
        }
        mTvTitle.setText(mTitle);
        initWebView();
        mWebView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links stay inside this screen instead of going to an outside browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPbWeb.setProgress(newProgress);
                mPbWeb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title given by the caller is kept.
                if (TextUtils.isEmpty(mTitle)) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Back walks the page history first and leaves the screen at its first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The page is unloaded before the view goes, so no script keeps running.
        if (mWebView != null) {
            mWebView.loadUrl("about:blank");
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
