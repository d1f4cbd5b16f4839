package com.lanridor.drawingview.brush.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.lanridor.drawingview.brush.Brush;

import java.util.List;

/**
 * Freehand brush: a path through every point. As an eraser, the view clears the pixels it passes.
 */
public class PenBrush extends Brush {

    /**
     * The shape brushes keep Brush's false, so this is the only brush here that can erase.
     */
    private boolean isEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    @Override
    public boolean isEraser() {
        return isEraser;
    }

    /**
     * Takes effect from the next stroke, since DrawingView reads the flag at touch down.
     */
    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }

    @Override
    public void draw(Canvas canvas, List<Float> points, Paint paint) {
        Path path = new Path();
        // Needs at least one pair, which DrawingView always adds on touch down.
        path.moveTo(points.get(0), points.get(1));
        // Starts at the first point again, so a tap leaves a dot.
        for (int i = 0; i < points.size(); i += 2) {
            path.lineTo(points.get(i), points.get(i + 1));
        }
        canvas.drawPath(path, paint);
    }
}
