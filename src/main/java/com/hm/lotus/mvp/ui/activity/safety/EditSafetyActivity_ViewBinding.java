/*
 * Connects EditSafetyActivity's view fields and click handling to its layout through ButterKnife's
 * Unbinder contract. The constructor looks up each required view by id and fills eight fields on
 * the target. It sends clicks from five views to the target's onclick through debouncing
 * listeners, and keeps those five views in its own fields. unbind() reverses all of this and may
 * run only once.
 */
package com.hm.lotus.mvp.ui.activity.safety;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class EditSafetyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value here marks the bindings as
   * already released.
   */
  private EditSafetyActivity target;

  /**
   * Clickable views are kept so unbind() can detach their listeners. For the back button and the
   * two cust rows, these fields are the only references, since the target has no field for them.
   */
  private View view7f0b0358;

  private View view7f0b0257;

  private View view7f0b0123;

  private View view7f0b0253;

  private View view7f0b0254;

  public EditSafetyActivity_ViewBinding(EditSafetyActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditSafetyActivity_ViewBinding(final EditSafetyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The same view both fills a field and takes a listener, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onclick'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    view7f0b0358 = view;
    // Debouncing ignores clicks that arrive in quick succession. All five listeners call the same
    // onclick, which must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_wallet, "field 'mRlDeleteWallet' and method 'onclick'");
    target.mRlDeleteWallet = Utils.castView(view, R.id.rl_delete_wallet, "field 'mRlDeleteWallet'", RelativeLayout.class);
    view7f0b0257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // The edit box with id et_account is stored in the field named title.
    target.title = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'title'", EditText.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlCustContent = Utils.findRequiredViewAsType(source, R.id.ll_cust_content, "field 'mLlCustContent'", LinearLayout.class);
    target.mLlCustPwd = Utils.findRequiredViewAsType(source, R.id.ll_cust_pwd, "field 'mLlCustPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cust_content, "method 'onclick'");
    view7f0b0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cust_pwd, "method 'onclick'");
    view7f0b0254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditSafetyActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvFinish = null;
    target.mRlDeleteWallet = null;
    target.mTvAccount = null;
    target.title = null;
    target.mLlContent = null;
    target.mLlCustContent = null;
    target.mLlCustPwd = null;

    // Each listener captures the target, so it is removed before the view reference is dropped.
    view7f0b0358.setOnClickListener(null);
    view7f0b0358 = null;
    view7f0b0257.setOnClickListener(null);
    view7f0b0257 = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b0253.setOnClickListener(null);
    view7f0b0253 = null;
    view7f0b0254.setOnClickListener(null);
    view7f0b0254 = null;
  }
}
