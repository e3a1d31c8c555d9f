package com.hm.lotus.view.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hm.lotus.R;

/**
 * Background of the round views: a solid colour or a left-to-right gradient, corner radii (one
 * for all corners or one per corner) and an optional stroke. Radii and stroke width given to the
 * setters are in dp; in layouts they are dimensions.
 */
public class RoundViewDelegate {
    private final View view;
    private final float density;
    private int backgroundColor;
    private int backgroundColorStart;
    private int backgroundColorEnd;
    private boolean gradient;
    private float cornerRadius;
    private float cornerRadius_TL;
    private float cornerRadius_TR;
    private float cornerRadius_BL;
    private float cornerRadius_BR;
    private int strokeWidth;
    private int strokeColor;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        gradient = ta.hasValue(R.styleable.RoundView_rv_backgroundColorStart)
                || ta.hasValue(R.styleable.RoundView_rv_backgroundColorEnd);
        backgroundColorStart = ta.getColor(R.styleable.RoundView_rv_backgroundColorStart, backgroundColor);
        backgroundColorEnd = ta.getColor(R.styleable.RoundView_rv_backgroundColorEnd, backgroundColorStart);
        cornerRadius = ta.getDimension(R.styleable.RoundView_rv_cornerRadius, 0);
        cornerRadius_TL = ta.getDimension(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        cornerRadius_TR = ta.getDimension(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        cornerRadius_BL = ta.getDimension(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        cornerRadius_BR = ta.getDimension(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        // Without rv_* attributes the view keeps the background the layout gave it.
        boolean styled = ta.getIndexCount() > 0;
        ta.recycle();
        if (styled) {
            setBgSelector();
        }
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

    /**
     * Radius of all four corners in dp, unless a corner has its own.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = dp2px(cornerRadius);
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
        if (cornerRadius_TL > 0 || cornerRadius_TR > 0 || cornerRadius_BL > 0 || cornerRadius_BR > 0) {
            float tl = cornerRadius_TL > 0 ? cornerRadius_TL : cornerRadius;
            float tr = cornerRadius_TR > 0 ? cornerRadius_TR : cornerRadius;
            float bl = cornerRadius_BL > 0 ? cornerRadius_BL : cornerRadius;
            float br = cornerRadius_BR > 0 ? cornerRadius_BR : cornerRadius;
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }

    private float dp2px(float dp) {
        return dp * density;
    }
}
