/*
 * Connects a FeedbackActivity to its layout: the constructor finds each required view under a root
 * view, stores it in the activity's fields and sends clicks on the submit and back views to
 * onclick. unbind undoes this and may run only once per binding, since it clears target and a
 * second call throws.
 */
package com.hm.lotus.mvp.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0b03b1;
  private View view7f0b0123;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the search root, so the activity's layout must be set first or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The submit view is both a field and a click source, so it is found once as a View and then
    // cast, and that one reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_feedback, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit_feedback, "field 'mTvSubmit'", RoundTextView.class);
    view7f0b03b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.gvFeedbackType = Utils.findRequiredViewAsType(source, R.id.gv_feedback_type, "field 'gvFeedbackType'", RecyclerView.class);
    target.mTvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'mTvProblem'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mEtContent'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    // The back button is looked up only to attach its listener; the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubmit = null;
    target.gvFeedbackType = null;
    target.mTvProblem = null;
    target.mRecycleView = null;
    target.mEtContent = null;
    target.mEtContact = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view7f0b03b1.setOnClickListener(null);
    view7f0b03b1 = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
  }
}
