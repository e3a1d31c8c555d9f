/*
 * Lays out a RecyclerView's items in one row or column around a scroll offset, keeping the
 * selected item centred. onLayoutChildren measures item 0 once to get itemSize, turns any pending
 * position into scrollOffset and calls fill. scrollBy moves and clamps scrollOffset and calls fill
 * again. fill rebuilds the visible children from scratch each time, then passes each child's
 * distance from the centre to the transformer. The selection is worked out from scrollOffset when
 * scrolling goes idle or a layout completes, and the listener hears of it only when it changes.
 */
package com.hm.lotus.view;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out in one row (or column) with the selected item in the middle of the list. A
 * scroll always settles with an item centred; that item becomes the selected one and the listener
 * hears of it. All items are taken to have the size of the first one. The transformer is told
 * each laid-out item's distance from the centre in item sizes (0 centred, -1 one item before,
 * 1 one item after).
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private final int orientation;
    /**
     * Settles drags and flings on the child nearest the centre. LinearSnapHelper only finds a
     * fling target when the layout manager is a ScrollVectorProvider, which is why this class
     * implements one.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Set only by attach. It is passed to the listener and checked in onLayoutCompleted, and stays
     * null if the manager was set on the list some other way.
     */
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Size of one item along the scroll direction, with its decorations and margins.
     */
    private int itemSize;
    /**
     * How far the list has scrolled: item p is centred when this equals p × itemSize.
     */
    private int scrollOffset;
    /**
     * Position to centre at the next layout, or NO_POSITION once it has been used. It is not
     * clamped until onLayoutChildren clamps it against the item count at that time.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;
    /**
     * Last position reported to the listener. It is reset when the list empties, so the next
     * non-empty layout reports a selection again.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * fraction is (child centre − list centre) / itemSize. For example, with itemSize 200 a child
     * whose centre is 100 px after the centre gets 0.5. It is called for every attached child
     * after each fill.
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        /**
         * oldPosition is RecyclerView.NO_POSITION for the first selection.
         */
        void onItemSelected(RecyclerView recyclerView, View item, int position, int oldPosition);
    }

    /**
     * RecyclerView.HORIZONTAL or RecyclerView.VERTICAL.
     */
    public GalleryLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Becomes the list's layout manager with selectedPosition centred first, and makes scrolls
     * settle on an item.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        // NO_POSITION (-1) or any negative value falls back to the first item.
        this.pendingPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            selectedPosition = RecyclerView.NO_POSITION;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View probe = recycler.getViewForPosition(0);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        // Every item is taken to be as long as item 0. The floor of 1 keeps the divisions in fill
        // and dispatchSelected away from zero. The probe goes back to scrap so that fill can reuse
        // it.
        itemSize = Math.max(1, mainSize(probe));
        detachAndScrapView(probe, recycler);

        if (pendingPosition != RecyclerView.NO_POSITION) {
            // Example: pendingPosition 7, 5 items, itemSize 200 gives min(7, 4) × 200 = 800.
            scrollOffset = Math.min(pendingPosition, state.getItemCount() - 1) * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Clamped again on every layout, because a smaller item count or item size can leave the
        // old offset past the last item.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset(state.getItemCount())));
        fill(recycler, state.getItemCount());
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Reports straight away when nothing is selected yet, the selection is out of range or the
        // list is idle. During a scroll the report waits for onScrollStateChanged.
        if (selectedPosition == RecyclerView.NO_POSITION || selectedPosition >= state.getItemCount()
                || recyclerView == null || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSelected();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        // Returning less than the delta at either end tells RecyclerView the scroll hit the edge.
        // Example: offset 700, max 800, delta 300 gives offset 800 and 100 consumed.
        int offset = Math.max(0, Math.min(scrollOffset + delta, maxOffset(state.getItemCount())));
        int consumed = offset - scrollOffset;
        scrollOffset = offset;
        fill(recycler, state.getItemCount());
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    /**
     * Scrolls until position is centred.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Centres the target instead of just bringing it into view. Example: box 0..1000
                // and view 600..800 give 500 − 700 = −200.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        // The target is compared with the centred position. A target equal to it, or after it,
        // gives +1.
        int direction = targetPosition * itemSize < scrollOffset ? -1 : 1;
        return orientation == RecyclerView.HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSelected();
        }
    }

    /**
     * Lays out the items that show at the current offset and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        detachAndScrapAttachedViews(recycler);
        int start = orientation == RecyclerView.HORIZONTAL ? getPaddingLeft() : getPaddingTop();
        int space = orientation == RecyclerView.HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int crossStart = orientation == RecyclerView.HORIZONTAL ? getPaddingTop() : getPaddingLeft();
        int crossSpace = orientation == RecyclerView.HORIZONTAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int center = start + space / 2;
        // A wide guess of space on each side of the offset, plus one item. Example: offset 800,
        // space 1000, itemSize 200 gives first 0 and last 10, capped by the item count. The check
        // below drops the items that are off-screen.
        int first = Math.max(0, (scrollOffset - space) / itemSize - 1);
        int last = Math.min(itemCount - 1, (scrollOffset + space) / itemSize + 1);
        for (int position = first; position <= last; position++) {
            // Item p sits p × itemSize from item 0's centre, shifted back by scrollOffset.
            // Example: center 500, p 4, offset 800 gives 500, so item 4 is centred.
            int itemCenter = center + position * itemSize - scrollOffset;
            if (itemCenter + itemSize / 2 <= start || itemCenter - itemSize / 2 >= start + space) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int main = mainSize(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int cross = orientation == RecyclerView.HORIZONTAL
                    ? getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin
                    : getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            // The child's own measured length is used, so a child that differs from itemSize still
            // centres on its slot.
            int mainStart = itemCenter - main / 2;
            // Centred across the list. A child wider than crossSpace starts at crossStart.
            int crossOffset = crossStart + Math.max(0, (crossSpace - cross) / 2);
            if (orientation == RecyclerView.HORIZONTAL) {
                layoutDecoratedWithMargins(child, mainStart, crossOffset, mainStart + main, crossOffset + cross);
            } else {
                layoutDecoratedWithMargins(child, crossOffset, mainStart, crossOffset + cross, mainStart + main);
            }
        }
        // Iterates over a copy, because recycleView takes holders out of the scrap list. Anything
        // still in scrap was not reused by this fill.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        transformItems(center);
    }

    private void transformItems(int center) {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = orientation == RecyclerView.HORIZONTAL
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
            itemTransformer.transformItem(this, child, (childCenter - center) / (float) itemSize);
        }
    }

    private void dispatchSelected() {
        if (itemSize == 0 || getItemCount() == 0) {
            return;
        }
        // Example: offset 750 and itemSize 200 give round(3.75) = 4, capped at the last index.
        int position = Math.min(Math.round(scrollOffset / (float) itemSize), getItemCount() - 1);
        if (position == selectedPosition) {
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (onItemSelectedListener != null) {
            // The view is looked up among the laid-out children, so it is null if that position
            // has no child.
            onItemSelectedListener.onItemSelected(recyclerView, findViewByPosition(position), position, oldPosition);
        }
    }

    private int mainSize(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return orientation == RecyclerView.HORIZONTAL
                ? getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin
                : getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
    }

    private int maxOffset(int itemCount) {
        // The offset that centres the last item. It is 0 for zero or one item.
        return Math.max(0, itemCount - 1) * itemSize;
    }
}
