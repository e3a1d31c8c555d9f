// Stand-in for the tab library's OnTransitionTextListener
// (com.hm.core.tab.view.indicator.transition.OnTransitionTextListener), a library module that no
// registry here serves: moves a tab's text colour and size between the unselected and the
// selected values as the tab becomes selected.
package com.hm.core.tab.view.indicator.transition;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hm.core.tab.view.indicator.Indicator;
import com.hm.core.tab.view.utils.ColorGradient;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private float selectSize = -1;
    private float unSelectSize = -1;
    private ColorGradient gradient;

    /** Colours and sizes from resources: selected colour, unselected colour, selected size, unselected size. */
    public OnTransitionTextListener setValueFromRes(Context context, int selectColorId, int unSelectColorId,
                                                    int selectSizeId, int unSelectSizeId) {
        gradient = new ColorGradient(ContextCompat.getColor(context, unSelectColorId),
                ContextCompat.getColor(context, selectColorId), 100);
        selectSize = context.getResources().getDimension(selectSizeId);
        unSelectSize = context.getResources().getDimension(unSelectSizeId);
        return this;
    }

    /** The text of a tab: the tab view itself. */
    public TextView getTextView(View tabItemView, int position) {
        return (TextView) tabItemView;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = getTextView(view, position);
        if (gradient != null) textView.setTextColor(gradient.getColor((int) (selectPercent * 100)));
        if (selectSize > 0 && unSelectSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }
}
