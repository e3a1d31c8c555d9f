package com.hm.lotus.view.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Background of the round views: a solid colour or a left-to-right gradient, and radii for the
 * top corners. Radii given to the setters are in dp. The view keeps the background its layout
 * gave it until a setter is called.
 */
public class RoundViewDelegate {
    private final View view;
    private final float density;
    private int backgroundColor;
    private int backgroundColorStart;
    private int backgroundColorEnd;
    private boolean gradient;
    private float cornerRadius_TL;
    private float cornerRadius_TR;

    public RoundViewDelegate(View view, Context context) {
        this.view = view;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * A solid colour, replacing any gradient.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.gradient = false;
        setBgSelector();
    }

    /**
     * Left colour of the gradient, which replaces the solid colour.
     */
    public void setBackgroundColorStart(int backgroundColorStart) {
        this.backgroundColorStart = backgroundColorStart;
        this.gradient = true;
        setBgSelector();
    }

    /**
     * Right colour of the gradient, which replaces the solid colour.
     */
    public void setBackgroundColorEnd(int backgroundColorEnd) {
        this.backgroundColorEnd = backgroundColorEnd;
        this.gradient = true;
        setBgSelector();
    }

    public void setCornerRadius_TL(int cornerRadius_TL) {
        this.cornerRadius_TL = dp2px(cornerRadius_TL);
        setBgSelector();
    }

    public void setCornerRadius_TR(int cornerRadius_TR) {
        this.cornerRadius_TR = dp2px(cornerRadius_TR);
        setBgSelector();
    }

    /**
     * Builds the background from the current values and sets it on the view.
     */
    public void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradient) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{backgroundColorStart, backgroundColorEnd});
        } else {
            drawable.setColor(backgroundColor);
        }
        drawable.setCornerRadii(new float[]{cornerRadius_TL, cornerRadius_TL, cornerRadius_TR, cornerRadius_TR, 0, 0, 0, 0});
        view.setBackground(drawable);
    }

    private float dp2px(float dp) {
        return dp * density;
    }
}
