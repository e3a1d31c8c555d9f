/*
 * Connects an open ShowWebViewActivity to its layout. The constructor fills the activity's title,
 * web view and progress bar fields and hooks the back button; unbind later clears them. A binding
 * is therefore made once, after the layout is set, and unbound once. A missing or wrongly typed id
 * makes Utils throw, naming the field or method in its message.
 */
package com.hm.lotus.mvp.ui.activity.user.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

/**
 * Binds ShowWebViewActivity's title, web view and progress bar; a click on iv_back goes to onclick.
 */
public class ShowWebViewActivity_ViewBinding implements Unbinder {
  private ShowWebViewActivity target;

  private View viewIvBack;

  public ShowWebViewActivity_ViewBinding(ShowWebViewActivity target) {
    // The one-argument form searches the whole window from its decor view, so setContentView must
    // have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public ShowWebViewActivity_ViewBinding(final ShowWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mPbWeb = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'mPbWeb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    viewIvBack = view;
    // The debouncing listener drops further clicks that come before the first one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowWebViewActivity target = this.target;
    // The first unbind nulls target, so a second call fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;
    target.mPbWeb = null;

    // Detaching the listener lets go of the anonymous class's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
