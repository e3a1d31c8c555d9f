/*
 * Butter Knife view binding for LanguageActivity. The constructor finds the two check images and
 * the title by id and stores them in the activity's fields. It also attaches debouncing click
 * listeners to the back, Chinese, English and confirm views, all forwarding to the activity's
 * onclick. It keeps those four click views so unbind can detach their listeners and clear every
 * reference; unbind may run only once.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View ivBackView;

  private View rlChineseView;

  private View rlEnglishView;

  private View tvCofimView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Searches the activity's window decor view, so every id must exist somewhere in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails with the quoted description if the id is absent or the
    // view is not an ImageView, instead of leaving the field null.
    target.mImgChinese = Utils.findRequiredViewAsType(source, R.id.img_chinese, "field 'mImgChinese'", ImageView.class);
    target.mImgEnglish = Utils.findRequiredViewAsType(source, R.id.img_english, "field 'mImgEnglish'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // Butter Knife's debouncing listener ignores extra clicks in quick succession; onclick then
    // applies its own ClickUtil check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chinese, "method 'onclick'");
    rlChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_english, "method 'onclick'");
    rlEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cofim, "method 'onclick'");
    tvCofimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgChinese = null;
    target.mImgEnglish = null;
    target.mTvTitle = null;

    // Listeners are removed before the view references are dropped, so the retained views can no
    // longer call back into the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlChineseView.setOnClickListener(null);
    rlChineseView = null;
    rlEnglishView.setOnClickListener(null);
    rlEnglishView = null;
    tvCofimView.setOnClickListener(null);
    tvCofimView = null;
  }
}
