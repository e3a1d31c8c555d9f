package com.hm.lotus.mvp.ui.activity.user.pdfview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

/**
 * Binds ShowPdfViewActivity's title, page list and state container; a click on iv_back goes to onclick.
 */
public class ShowPdfViewActivity_ViewBinding implements Unbinder {
  private ShowPdfViewActivity target;

  private View viewIvBack;

  public ShowPdfViewActivity_ViewBinding(ShowPdfViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPdfViewActivity_ViewBinding(final ShowPdfViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcyPdf = Utils.findRequiredViewAsType(source, R.id.rcy_pdf, "field 'mRcyPdf'", RecyclerView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowPdfViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyPdf = null;
    target.flState = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
