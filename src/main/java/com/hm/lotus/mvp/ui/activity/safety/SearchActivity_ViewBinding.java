package com.hm.lotus.mvp.ui.activity.safety;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

/**
 * Binds SearchActivity's views; clicks on iv_delete and tv_exit go to onclick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewIvDelete;
  private View viewTvExit;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onclick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRcySearch = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'mRcySearch'", RecyclerView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onclick'");
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mIvDelete = null;
    target.mRcySearch = null;
    target.flState = null;

    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
  }
}
