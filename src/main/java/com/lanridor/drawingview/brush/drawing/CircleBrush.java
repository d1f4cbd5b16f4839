/*
 * Draws a circle centred on the drag's midpoint with half the drag's length as radius; dragging
 * from (0,0) to (6,8) gives centre (3,4) and radius 5.
 */
package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleBrush extends ShapeBrush {

    public static CircleBrush defaultBrush() {
        return new CircleBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint) {
        // The drag is the circle's diameter.
        canvas.drawCircle((sx + ex) / 2, (sy + ey) / 2, (float) Math.hypot(ex - sx, ey - sy) / 2, paint);
    }
}
