/*
 * Pages through the models with a ViewPager, building each page from layoutResId through the
 * Adapter and sending taps to the Delegate. setData copies the list into models, which both the
 * pager adapter and autoPlayTask read. Auto play runs through restartAutoPlay, which cancels any
 * pending step and posts a new one only when the view is attached, auto play is on and there are
 * at least two models. Attaching, setData, setAutoPlayAble and the end of a touch all call it,
 * while a touch down and detaching cancel the step.
 */
package com.hm.lotus.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that pages through one view per model, each inflated from the same layout and filled by
 * the Adapter. With auto play on and more than one banner it moves to the next page every
 * 3 seconds, back to the first after the last, and
 * holds still while touched. A tap on a page goes to the Delegate.
 */
public class BGAChangeBanner extends RelativeLayout {
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private boolean autoPlayAble = true;
    private boolean attached;
    private Adapter adapter;
    private Delegate delegate;

    /**
     * Wraps around: with 3 models on page 2, (2 + 1) % 3 = 0 returns to the first page. The task
     * posts itself again only while there are at least two models, so it stops once the list
     * shrinks.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = models.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    /**
     * Fills the view of one banner with its model.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGAChangeBanner banner, V itemView, M model, int position);
    }

    /**
     * A banner was tapped.
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGAChangeBanner banner, V itemView, M model, int position);
    }

    public BGAChangeBanner(Context context) {
        this(context, null);
    }

    public BGAChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * One page per model, each inflated from layoutResId. tips, texts for the pages, are not
     * shown by this banner.
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        // A new adapter is set on every call rather than notifying the old one, so the pager
        // builds its pages again from the replaced list.
        viewPager.setAdapter(new BannerPagerAdapter());
        restartAutoPlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events arrive here even when a page handles them. A down cancels the pending step
        // so the page does not move under the finger, and an up or cancel starts a full new
        // interval.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoPlayTask);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // attached is cleared first, so a later restartAutoPlay while detached posts nothing and
        // the handler holds no task for a view that is off screen.
        attached = false;
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        // Removing before posting keeps at most one step pending, so back-to-back calls such as
        // setData then attach do not stack steps and speed up paging.
        handler.removeCallbacks(autoPlayTask);
        if (attached && autoPlayAble && models.size() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the inflated view that instantiateItem returns.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false, then added explicitly below, because
            // instantiateItem must put the page into the container itself.
            View itemView = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            Object model = models.get(position);
            if (adapter != null) {
                adapter.fillBannerItem(BGAChangeBanner.this, itemView, model, position);
            }
            // The listener captures this page's model and position, so a tap reports the values
            // the page was built with.
            itemView.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onBannerItemClick(BGAChangeBanner.this, itemView, model, position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are not kept for reuse: a page that comes back into range is inflated and
            // filled again.
            container.removeView((View) object);
        }
    }
}
