/*
 * Draws a closed triangle with one leg on x = sx and one on y = ey; dragging from (0,0) to (8,6)
 * gives corners (0,0), (0,6) and (8,6).
 */
package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class RightAngledTriangleBrush extends ShapeBrush {

    public static RightAngledTriangleBrush defaultBrush() {
        return new RightAngledTriangleBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint) {
        // Right angle at (sx, ey).
        Path path = new Path();
        path.moveTo(sx, sy);
        path.lineTo(sx, ey);
        path.lineTo(ex, ey);
        path.close();
        canvas.drawPath(path, paint);
    }
}
