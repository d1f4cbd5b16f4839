/*
 * Draws a rounded rectangle over the box the drag spans.
 */
package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RoundedRectangleBrush extends ShapeBrush {

    public static RoundedRectangleBrush defaultBrush() {
        return new RoundedRectangleBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint) {
        // The corner radius is a fifth of the shorter side: a drag of 100 by 40 gives 8, and a
        // flat drag gives square corners.
        float radius = Math.min(Math.abs(ex - sx), Math.abs(ey - sy)) / 5;
        canvas.drawRoundRect(Math.min(sx, ex), Math.min(sy, ey), Math.max(sx, ex), Math.max(sy, ey), radius, radius, paint);
    }
}
