/*
 * Binds TokenSearchActivity's text field, result list and state container by id, and connects the
 * delete and exit views to onclick through debouncing listeners. unbind sets the fields to null
 * and removes both listeners, and it throws if called twice.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;

public class TokenSearchActivity_ViewBinding implements Unbinder {
  private TokenSearchActivity target;

  private View view7f0b0135;

  private View view7f0b0354;

  public TokenSearchActivity_ViewBinding(TokenSearchActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TokenSearchActivity_ViewBinding(TokenSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup fail, and the message names the field.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRcySearch = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'mRcySearch'", XRecyclerView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onclick'");
    // Kept so unbind can detach the listener later.
    view7f0b0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onclick'");
    view7f0b0354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TokenSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRcySearch = null;
    target.flState = null;

    view7f0b0135.setOnClickListener(null);
    view7f0b0135 = null;
    view7f0b0354.setOnClickListener(null);
    view7f0b0354 = null;
  }
}
