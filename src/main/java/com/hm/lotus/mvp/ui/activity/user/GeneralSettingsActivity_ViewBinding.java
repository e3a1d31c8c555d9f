/*
 * Binds a GeneralSettingsActivity's title and fingerprint switch to its fields, and wires four
 * clickable views (switch, back, password row, language row) to onclick through debouncing
 * listeners. References to the clickable views are kept so unbind can remove their listeners.
 * unbind clears the fields and listeners and throws if called a second time.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;

public class GeneralSettingsActivity_ViewBinding implements Unbinder {
  private GeneralSettingsActivity target;

  private View view7f0b02c4;

  private View view7f0b0123;

  private View view7f0b0276;

  private View view7f0b0269;

  public GeneralSettingsActivity_ViewBinding(GeneralSettingsActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralSettingsActivity_ViewBinding(final GeneralSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The switch is both a field and a click source, so it is looked up once, cast, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.st_fingerprint, "field 'mStFingerprint' and method 'onclick'");
    target.mStFingerprint = Utils.castView(view, R.id.st_fingerprint, "field 'mStFingerprint'", SwitchView.class);
    view7f0b02c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back, password and language rows have no fields; only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onclick'");
    view7f0b0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language, "method 'onclick'");
    view7f0b0269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralSettingsActivity target = this.target;
    // Fails fast on a double unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mStFingerprint = null;

    view7f0b02c4.setOnClickListener(null);
    view7f0b02c4 = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b0276.setOnClickListener(null);
    view7f0b0276 = null;
    view7f0b0269.setOnClickListener(null);
    view7f0b0269 = null;
  }
}
