/*
 * Attaches MineFragment to its inflated layout and detaches it again. The constructor fills the
 * view fields and gives every clickable row a listener that forwards to the fragment. Each
 * clickable row is also kept in a field of its own, because unbind needs those references to
 * remove the listeners after the fragment's fields are cleared. All lookups are required, so the
 * layout must contain every id or binding fails at once. unbind sets target to null before
 * anything else, which is how a repeated call is caught.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

/**
 * Binds MineFragment's three fields and routes eleven clickable views to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held for unbind. tv_email is both a bound field and a click target, so it is the one view
   * referenced both here and in the fragment.
   */
  private View tvEmailView;

  private View rlPasswordGeneratorView;

  private View rlTwoStepView;

  private View rlSignView;

  private View rlInviteView;

  private View rlCloudBackupView;

  private View rlHelpView;

  private View rlAboutView;

  private View rlMessageView;

  private View rlFeedbackView;

  private View rlSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    // tv_email is looked up once as a plain View and then cast, because the same object serves as
    // mTvEmail and as the click source; the description string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'onViewClicked'");
    target.mTvEmail = Utils.castView(view, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    tvEmailView = view;
    // All eleven listeners debounce and send the clicked view itself, so onViewClicked tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mLlmine is bound between listener setups, and its place in this sequence has no effect,
    // since no click is dispatched while the constructor runs.
    target.mLlmine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'mLlmine'", LinearLayout.class);
    // Rows without a field need only findRequiredView, and their description names the method
    // alone.
    view = Utils.findRequiredView(source, R.id.rl_password_generator, "method 'onViewClicked'");
    rlPasswordGeneratorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two_step, "method 'onViewClicked'");
    rlTwoStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onViewClicked'");
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cloud_backup, "method 'onViewClicked'");
    rlCloudBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds these views after unbind.
    target.mTvBar = null;
    target.mTvEmail = null;
    target.mLlmine = null;

    // Each row's listener is an anonymous class holding the fragment; setting it to null breaks
    // that link before the saved reference is dropped.
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    rlPasswordGeneratorView.setOnClickListener(null);
    rlPasswordGeneratorView = null;
    rlTwoStepView.setOnClickListener(null);
    rlTwoStepView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlCloudBackupView.setOnClickListener(null);
    rlCloudBackupView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
