// Stand-in for wangnan's gesturelockview painter base (com.wangnan.library.painter.Painter),
// which no registry here serves: draws one point of the lock.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Painter {

    /**
     * Draws the point centred at (x, y) in the given colour; selected is true once the pattern
     * has passed through it.
     */
    public abstract void drawPoint(Canvas canvas, Paint paint, float x, float y, float radius, int color, boolean selected);
}
