// Stand-in for wangnan's gesturelockview JDFinancePainter (com.wangnan.library.painter
// .JDFinancePainter), which no registry here serves: each point is a ring, and a selected point
// also gets a filled centre.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

public class JDFinancePainter extends Painter {

    @Override
    public void drawPoint(Canvas canvas, Paint paint, float x, float y, float radius, int color, boolean selected) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 12f);
        canvas.drawCircle(x, y, radius, paint);
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, radius / 3f, paint);
        }
    }
}
