// Stand-in for the tab library's ScrollIndicatorView
// (com.hm.core.tab.view.indicator.ScrollIndicatorView), a library module that no registry here
// serves: a row of tabs that scrolls sideways, with the scroll bar under the selected tab. Tabs
// share out the width when they fit.
package com.hm.core.tab.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hm.core.tab.view.indicator.slidebar.LayoutBar;

import java.util.ArrayList;
import java.util.List;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabs;
    private IndicatorAdapter adapter;
    private OnTransitionListener onTransitionListener;
    private OnItemSelectedListener onItemSelectedListener;
    private LayoutBar scrollBar;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;
    private final Runnable dataObserver = this::updateTabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterObserver(dataObserver);
        this.adapter = adapter;
        adapter.registerObserver(dataObserver);
        updateTabs();
    }

    /** Rebuilds the tabs from the adapter, handing the old views back to it for reuse. */
    private void updateTabs() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) old.add(tabs.getChildAt(i));
        tabs.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, i < old.size() ? old.get(i) : null, tabs);
            if (tab.getParent() != null) ((ViewGroup) tab.getParent()).removeView(tab);
            final int index = i;
            tab.setOnClickListener(v -> {
                int pre = currentItem;
                setCurrentItem(index, true);
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(v, index, pre);
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateTransition();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        updateTransition();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setScrollBar(LayoutBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (adapter == null || item < 0 || item >= adapter.getCount()) return;
        currentItem = item;
        scrollPosition = item;
        scrollOffset = 0;
        updateTransition();
        final View tab = tabs.getChildAt(item);
        post(() -> {
            int x = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
            if (anim) smoothScrollTo(x, 0);
            else scrollTo(x, 0);
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        updateTransition();
    }

    private void updateTransition() {
        if (onTransitionListener != null) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                float percent = 0;
                if (scrollOffset == 0) percent = i == currentItem ? 1 : 0;
                else if (i == scrollPosition) percent = 1 - scrollOffset;
                else if (i == scrollPosition + 1) percent = scrollOffset;
                onTransitionListener.onTransition(tabs.getChildAt(i), i, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || tabs.getChildCount() == 0) return;
        int position = Math.min(scrollOffset == 0 ? currentItem : scrollPosition, tabs.getChildCount() - 1);
        View tab = tabs.getChildAt(position);
        View next = position + 1 < tabs.getChildCount() ? tabs.getChildAt(position + 1) : tab;
        float center = tab.getLeft() + tab.getWidth() / 2f
                + ((next.getLeft() + next.getWidth() / 2f) - (tab.getLeft() + tab.getWidth() / 2f)) * scrollOffset;
        int width = scrollBar.getWidth(tab.getWidth());
        int height = scrollBar.getHeight(getHeight());
        View bar = scrollBar.getSlideView();
        bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        bar.layout(0, 0, width, height);
        canvas.save();
        canvas.translate(center - width / 2f, getHeight() - height);
        bar.draw(canvas);
        canvas.restore();
    }
}
