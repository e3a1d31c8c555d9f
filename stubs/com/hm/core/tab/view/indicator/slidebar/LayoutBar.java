// Stand-in for the tab library's LayoutBar (com.hm.core.tab.view.indicator.slidebar.LayoutBar), a
// library module that no registry here serves: the bar under the selected tab, drawn from a
// layout.
package com.hm.core.tab.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutBar {

    private final View slideView;
    private int width;

    public LayoutBar(Context context, int layoutId) {
        slideView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        ViewGroup.LayoutParams lp = slideView.getLayoutParams();
        width = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public View getSlideView() {
        return slideView;
    }

    /** Fixes the bar's width in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** The bar's width under a tab of the given width. */
    public int getWidth(int tabWidth) {
        if (width > 0) return width;
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            slideView.measure(View.MeasureSpec.makeMeasureSpec(tabWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return slideView.getMeasuredWidth();
        }
        return tabWidth;
    }

    /** The bar's height beside a tab of the given height. */
    public int getHeight(int tabHeight) {
        ViewGroup.LayoutParams lp = slideView.getLayoutParams();
        if (lp != null && lp.height > 0) return lp.height;
        if (lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) return tabHeight;
        slideView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(tabHeight, View.MeasureSpec.AT_MOST));
        return slideView.getMeasuredHeight();
    }
}
