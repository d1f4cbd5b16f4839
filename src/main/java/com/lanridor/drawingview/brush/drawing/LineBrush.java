/*
 * Draws a straight segment from the drag's start to its end, with the round caps the view's paint
 * sets.
 */
package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

public class LineBrush extends ShapeBrush {

    public static LineBrush defaultBrush() {
        return new LineBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint) {
        canvas.drawLine(sx, sy, ex, ey, paint);
    }
}
