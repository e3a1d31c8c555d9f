// Stand-in for wangnan's gesturelockview (com.wangnan.library.GestureLockView), which no registry
// here serves: a 3 x 3 pattern lock. Dragging over the points joins them; the listener hears the
// start, each new point and, when the finger lifts, the whole pattern as digits 0 to 8 (top left
// to bottom right, row by row).
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.JDFinancePainter;
import com.wangnan.library.painter.Painter;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private Painter painter = new JDFinancePainter();
    private OnGestureLockListener listener;
    private boolean useVibrate;
    private boolean error;
    private float touchX = -1, touchY = -1;
    private int normalColor = Color.rgb(0xcc, 0xcc, 0xcc);
    private int pressColor = Color.rgb(0x1f, 0x6f, 0xf2);
    private int errorColor = Color.rgb(0xf2, 0x3c, 0x3c);
    private final Runnable clearRunnable = this::clearView;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPainter(Painter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setUseVibrate(boolean useVibrate) {
        this.useVibrate = useVibrate;
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    /**
     * Shows the drawn pattern in the error colour, then clears it after the given milliseconds.
     */
    public void showErrorStatus(long millis) {
        error = true;
        invalidate();
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, millis);
    }

    /** Drops the drawn pattern and the error state. */
    public void clearView() {
        removeCallbacks(clearRunnable);
        selected.clear();
        error = false;
        touchX = touchY = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) size = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(size, size);
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return cell() * (index % 3) + cell() / 2f;
    }

    private float centerY(int index) {
        return cell() * (index / 3) + cell() / 2f;
    }

    private float radius() {
        return cell() / 4f;
    }

    /** The point under (x, y), or -1. */
    private int hit(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius() * radius()) return i;
        }
        return -1;
    }

    private String code() {
        StringBuilder sb = new StringBuilder();
        for (int i : selected) sb.append(i);
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag that begins on the pad stays with it, so a scrolling page can't take it.
                getParent().requestDisallowInterceptTouchEvent(true);
                clearView();
                touchX = event.getX();
                touchY = event.getY();
                if (listener != null) listener.onStarted();
                select(hit(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                select(hit(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
                select(hit(touchX, touchY));
                touchX = touchY = -1;
                if (listener != null) listener.onComplete(code());
                break;
            case MotionEvent.ACTION_CANCEL:
                clearView();
                break;
        }
        invalidate();
        return true;
    }

    private void select(int index) {
        if (index < 0 || selected.contains(index)) return;
        selected.add(index);
        if (useVibrate) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(20);
        }
        if (listener != null) listener.onProgress(code());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineColor = error ? errorColor : pressColor;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius() / 8f);
        paint.setColor(lineColor);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), paint);
        }
        if (!selected.isEmpty() && touchX >= 0 && !error) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            painter.drawPoint(canvas, paint, centerX(i), centerY(i), radius(), on ? lineColor : normalColor, on);
        }
    }
}
