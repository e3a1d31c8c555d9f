/*
 * Binds ChangeWalletPasswordActivity's annotated fields to views found under a root view. It
 * routes clicks on the generate icon, the confirm button and the back icon to the activity's
 * onclick. The one-argument constructor uses the window's decor view as that root, so the content
 * view must already be set. Each required lookup fails when its id is absent or has the wrong
 * class. unbind clears the fields and listeners and may run only once.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class ChangeWalletPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChangeWalletPasswordActivity target;

  /**
   * Views kept only so that unbind can remove the click listeners set on them.
   */
  private View mIvGenerateView;

  private View mCofimUpdateView;

  private View mBackView;

  @UiThread
  public ChangeWalletPasswordActivity_ViewBinding(ChangeWalletPasswordActivity target) {
    // getDecorView covers the whole window, so every bound id must already be inflated into the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWalletPasswordActivity_ViewBinding(final ChangeWalletPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast, kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_generate_pw, "field 'mIvGenerate' and method 'onclick'");
    target.mIvGenerate = Utils.castView(view, R.id.iv_generate_pw, "field 'mIvGenerate'", ImageView.class);
    mIvGenerateView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run; ClickUtil's check in onclick applies on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mCharacters = Utils.findRequiredViewAsType(source, R.id.iv_characters, "field 'mCharacters'", ImageView.class);
    target.mIvUpletter = Utils.findRequiredViewAsType(source, R.id.iv_upletter, "field 'mIvUpletter'", ImageView.class);
    target.mIvLowLetter = Utils.findRequiredViewAsType(source, R.id.iv_lowletter, "field 'mIvLowLetter'", ImageView.class);
    target.mIvDigit = Utils.findRequiredViewAsType(source, R.id.iv_digit, "field 'mIvDigit'", ImageView.class);
    target.mTvCharacters = Utils.findRequiredViewAsType(source, R.id.tv_characters, "field 'mTvCharacters'", TextView.class);
    target.mTvupletter = Utils.findRequiredViewAsType(source, R.id.tv_upletter, "field 'mTvupletter'", TextView.class);
    target.mTvlowletter = Utils.findRequiredViewAsType(source, R.id.tv_lowletter, "field 'mTvlowletter'", TextView.class);
    target.mTvDigit = Utils.findRequiredViewAsType(source, R.id.tv_digit, "field 'mTvDigit'", TextView.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPwd'", EditText.class);
    target.mEtWalletPw = Utils.findRequiredViewAsType(source, R.id.et_wallet_password, "field 'mEtWalletPw'", EditText.class);
    target.mEtWalletCofimPw = Utils.findRequiredViewAsType(source, R.id.et_cofim_wallet_password, "field 'mEtWalletCofimPw'", EditText.class);
    target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mIvError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cofim_update, "field 'mCofimUpdate' and method 'onclick'");
    target.mCofimUpdate = Utils.castView(view, R.id.tv_cofim_update, "field 'mCofimUpdate'", RoundTextView.class);
    mCofimUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRlAddSm = Utils.findRequiredViewAsType(source, R.id.rl_add_sm, "field 'mRlAddSm'", RelativeLayout.class);
    // iv_back has no field in the activity; it is looked up only so a listener can be attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ChangeWalletPasswordActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still alive.
    target.mTvTitle = null;
    target.mIvGenerate = null;
    target.mCharacters = null;
    target.mIvUpletter = null;
    target.mIvLowLetter = null;
    target.mIvDigit = null;
    target.mTvCharacters = null;
    target.mTvupletter = null;
    target.mTvlowletter = null;
    target.mTvDigit = null;
    target.mEtOldPwd = null;
    target.mEtWalletPw = null;
    target.mEtWalletCofimPw = null;
    target.mIvError = null;
    target.mCofimUpdate = null;
    target.mRlAddSm = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    mIvGenerateView.setOnClickListener(null);
    mIvGenerateView = null;
    mCofimUpdateView.setOnClickListener(null);
    mCofimUpdateView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
