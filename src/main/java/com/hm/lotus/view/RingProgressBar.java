/*
 * Draws a grey ring, a green arc over it and the progress number centred inside. Only setProgress
 * changes state; it clamps the value and invalidates, and onDraw recomputes the geometry from the
 * current size and padding each time.
 */
package com.hm.lotus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, clockwise from the top, shows progress out of 100, with the progress number
 * in its middle.
 */
public class RingProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private static final int MAX = 100;
    private int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int ringColor = Color.parseColor("#E4E4E4");
        int progressColor = Color.parseColor("#02B979");
        float ringWidth = 2 * density;
        int textColor = progressColor;
        // scaledDensity makes this 10sp, so the number follows the user's font size setting.
        float textSize = 10 * context.getResources().getDisplayMetrics().scaledDensity;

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

    public int getProgress() {
        return progress;
    }

    /**
     * Clamped to 0..100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is drawn centred on the oval's edge, so insetting by half its width keeps the
        // ring inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        // The ring takes the shorter padded side and is centred along the longer one.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // −90° starts the arc at the top. Example: progress 25 sweeps 90° clockwise, ending at the
        // right side.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so half their sum shifts the baseline to place
        // the text's middle on the ring's centre.
        float baseline = oval.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(String.valueOf(progress), oval.centerX(), baseline, textPaint);
    }
}
