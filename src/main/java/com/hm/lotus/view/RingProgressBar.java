package com.hm.lotus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hm.lotus.R;

/**
 * A ring whose arc, clockwise from the top, shows progress out of max, with the progress number
 * in its middle (rpb_textVisible="false" hides it).
 */
public class RingProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max;
    private int progress;
    private boolean textVisible;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RingProgressBar);
        max = ta.getInteger(R.styleable.RingProgressBar_rpb_max, 100);
        int ringColor = ta.getColor(R.styleable.RingProgressBar_rpb_ringColor, Color.parseColor("#E4E4E4"));
        int progressColor = ta.getColor(R.styleable.RingProgressBar_rpb_ringProgressColor, Color.parseColor("#02B979"));
        float ringWidth = ta.getDimension(R.styleable.RingProgressBar_rpb_ringWidth, 2 * density);
        int textColor = ta.getColor(R.styleable.RingProgressBar_rpb_textColor, progressColor);
        float textSize = ta.getDimension(R.styleable.RingProgressBar_rpb_textSize, 10 * context.getResources().getDisplayMetrics().scaledDensity);
        textVisible = ta.getBoolean(R.styleable.RingProgressBar_rpb_textVisible, true);
        ta.recycle();

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        if (textVisible) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = oval.centerY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(String.valueOf(progress), oval.centerX(), baseline, textPaint);
        }
    }
}
