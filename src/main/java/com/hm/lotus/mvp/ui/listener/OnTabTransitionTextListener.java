/*
 * Recolours a tab's title text while the tab indicator moves, blending between an unselected grey
 * and a selected colour through a 100-step ColorGradient.
 */
package com.hm.lotus.mvp.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hm.core.tab.view.indicator.Indicator;
import com.hm.core.tab.view.utils.ColorGradient;
import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;

public class OnTabTransitionTextListener implements Indicator.OnTransitionListener {

    private ColorGradient gradient;

    /**
     * Both colours are read from the application context when the object is created, so
     * HMApplication.getContext() must already be usable then.
     */
    private int unSelectColor = ContextCompat.getColor(HMApplication.getContext(), R.color.color_99);

    private int selectColor = ContextCompat.getColor(HMApplication.getContext(), R.color.color_02);

    public OnTabTransitionTextListener() {
        gradient = new ColorGradient(unSelectColor,selectColor,100);
    }

    @Override
    public void onTransition(View view, int index, float v) {
        // The tab view must contain tv_tab_title; otherwise text is null and setTextColor throws.
        TextView text = view.findViewById(R.id.tv_tab_title);
        if (gradient!=null){
            // The transition value is scaled to a whole step, e.g. v = 0.37 gives getColor(37);
            // truncation maps 0.999 to 99.
            text.setTextColor(gradient.getColor((int)( 100f *v)));
        }
    }
}
