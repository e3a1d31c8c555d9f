/*
 * Connects a GesturePwLoginActivity to its inflated layout by looking up required views under a
 * source view, storing them in the activity's fields and attaching click forwarding for two of
 * them. The constructor has to run before the activity touches those fields, and unbind afterwards
 * nulls them again and removes the listeners.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.wangnan.library.GestureLockView;

/**
 * Binds the activity's view fields and the tv_unlock1 and tv_code_login click handlers. unbind()
 * reverses both and may run only once.
 */
public class GesturePwLoginActivity_ViewBinding implements Unbinder {
  private GesturePwLoginActivity target;

  private View mTvUnlock1View;

  /**
   * tv_code_login has no field on the activity, so this reference is the only way unbind can reach
   * the view and remove its listener.
   */
  private View mTvCodeLoginView;

  public GesturePwLoginActivity_ViewBinding(GesturePwLoginActivity target) {
    // The activity's window decor view is the root searched for every id, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GesturePwLoginActivity_ViewBinding(final GesturePwLoginActivity target, View source) {
    this.target = target;

    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmail'", TextView.class);
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'mCurrent'", TextView.class);
    target.mGestureLockView = Utils.findRequiredViewAsType(source, R.id.view_gesture, "field 'mGestureLockView'", GestureLockView.class);
    View view;
    // If the id is absent the lookup throws, and the quoted field and method names go into the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_unlock1, "field 'mTvUnlock1' and method 'onViewClicked'");
    target.mTvUnlock1 = Utils.castView(view, R.id.tv_unlock1, "field 'mTvUnlock1'", TextView.class);
    mTvUnlock1View = view;
    // The debounced listener drops rapid repeat taps; both listeners call the same onViewClicked,
    // which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onViewClicked'");
    mTvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GesturePwLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails fast instead of
    // repeating the work.
    this.target = null;

    target.mEmail = null;
    target.mTvBar = null;
    target.mCurrent = null;
    target.mGestureLockView = null;
    target.mTvUnlock1 = null;
    target.mLlBottom = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    mTvUnlock1View.setOnClickListener(null);
    mTvUnlock1View = null;
    mTvCodeLoginView.setOnClickListener(null);
    mTvCodeLoginView = null;
  }
}
