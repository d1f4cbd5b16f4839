package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lanridor.drawingview.brush.Brush;

import java.util.List;

/**
 * A shape drawn from the drag's start point to its end point (the first and last points).
 */
public abstract class ShapeBrush extends Brush {

    @Override
    public void draw(Canvas canvas, List<Float> points, Paint paint) {
        // Only the first and last pairs count. With a single pair, as from a tap, start and end
        // are the same point.
        int n = points.size();
        drawShape(canvas, points.get(0), points.get(1), points.get(n - 2), points.get(n - 1), paint);
    }

    protected abstract void drawShape(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint);
}
