/*
 * Draws a closed five-sided outline fitted to the drag's box, with separate horizontal and
 * vertical radii, so a wide, shallow drag flattens it.
 */
package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class PolygonBrush extends ShapeBrush {

    public static PolygonBrush defaultBrush() {
        return new PolygonBrush();
    }

    @Override
    protected void drawShape(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint) {
        // A pentagon inscribed in the drag's box, first corner at the top.
        float cx = (sx + ex) / 2, cy = (sy + ey) / 2, rx = Math.abs(ex - sx) / 2, ry = Math.abs(ey - sy) / 2;
        Path path = new Path();
        for (int i = 0; i < 5; i++) {
            // Vertices step 72 degrees from -90; since y grows downward on screen, vertex 0 sits
            // straight up at (cx, cy - ry).
            double angle = Math.toRadians(-90 + 72 * i);
            float x = cx + (float) (rx * Math.cos(angle)), y = cy + (float) (ry * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
