/*
 * Draws a closed triangle from the drag: dragging from (0,0) to (10,20) gives apex (5,0) and base
 * corners (10,20) and (0,20), while an upward drag puts the apex below the base.
 */
package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class IsoscelesTriangleBrush extends ShapeBrush {

    public static IsoscelesTriangleBrush defaultBrush() {
        return new IsoscelesTriangleBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint) {
        // Apex midway along the start edge, base along the end edge.
        Path path = new Path();
        path.moveTo((sx + ex) / 2, sy);
        path.lineTo(ex, ey);
        path.lineTo(sx, ey);
        path.close();
        canvas.drawPath(path, paint);
    }
}
