// Stand-in for the tab library's ColorGradient (com.hm.core.tab.view.utils.ColorGradient), a
// library module that no registry here serves: the colours between two colours in a fixed number
// of steps.
package com.hm.core.tab.view.utils;

import android.graphics.Color;

public class ColorGradient {

    private final int startColor;
    private final int endColor;
    private final int steps;

    public ColorGradient(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = steps;
    }

    /** Step 0 is the start colour and step {@code steps} the end colour; outside values clamp. */
    public int getColor(int step) {
        float f = steps <= 0 ? 1f : Math.max(0f, Math.min(1f, step / (float) steps));
        return Color.argb(mix(Color.alpha(startColor), Color.alpha(endColor), f),
                mix(Color.red(startColor), Color.red(endColor), f),
                mix(Color.green(startColor), Color.green(endColor), f),
                mix(Color.blue(startColor), Color.blue(endColor), f));
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
