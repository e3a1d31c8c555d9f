/*
 * Connects CloudBackupActivity to its layout. The constructor looks up three views into the
 * activity's fields and routes clicks on three more to onclick. unbind reverses all of this and
 * may run only once per binding.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

/**
 * Keeps the target and the three clickable views so unbind can detach their listeners later.
 */
public class CloudBackupActivity_ViewBinding implements Unbinder {
  private CloudBackupActivity target;

  private View iconBackView;

  private View backupCloudView;

  private View restoreLocalView;

  @UiThread
  public CloudBackupActivity_ViewBinding(CloudBackupActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudBackupActivity_ViewBinding(final CloudBackupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type; the description
    // string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mCardTime = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'mCardTime'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    iconBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them; onclick
    // applies ClickUtil's own check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backup_cloud, "method 'onclick'");
    backupCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore_local, "method 'onclick'");
    restoreLocalView = view;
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
    CloudBackupActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mCardTime = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    backupCloudView.setOnClickListener(null);
    backupCloudView = null;
    restoreLocalView.setOnClickListener(null);
    restoreLocalView = null;
  }
}
