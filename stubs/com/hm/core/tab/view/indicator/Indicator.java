// Stand-in for the tab library's Indicator (com.hm.core.tab.view.indicator.Indicator), a library
// module that no registry here serves: a row of tabs that follows a pager.
package com.hm.core.tab.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.hm.core.tab.view.indicator.slidebar.LayoutBar;

import java.util.ArrayList;
import java.util.List;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnTransitionListener(OnTransitionListener listener);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setScrollBar(LayoutBar scrollBar);

    void setCurrentItem(int item, boolean anim);

    /** The pager moved: position is the page on the left, offset how far the next one is in. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Tells a tab how far it is selected, from 0 (not at all) to 1 (fully). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    /** A tab was tapped. */
    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Makes the tab views. */
    abstract class IndicatorAdapter {

        private final List<Runnable> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void registerObserver(Runnable observer) {
            observers.add(observer);
        }

        public void unregisterObserver(Runnable observer) {
            observers.remove(observer);
        }

        public void notifyDataSetChanged() {
            for (Runnable observer : new ArrayList<>(observers)) observer.run();
        }
    }
}
