/*
 * Draws the axis-aligned rectangle with the drag's start and end as opposite corners; min and max
 * make any drag direction work.
 */
package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RectangleBrush extends ShapeBrush {

    public static RectangleBrush defaultBrush() {
        return new RectangleBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint) {
        canvas.drawRect(Math.min(sx, ex), Math.min(sy, ey), Math.max(sx, ex), Math.max(sy, ey), paint);
    }
}
