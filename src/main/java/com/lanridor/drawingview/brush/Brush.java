package com.lanridor.drawingview.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * A brush of the DrawingView: its colour and size are read when a stroke starts; the stroke's
 * points are x, y pairs.
 */
public abstract class Brush {

    /**
     * Defaults until set: black, size 15.
     */
    private int color = Color.BLACK;
    private float size = 15;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /**
     * Read once at touch down; true makes DrawingView draw the stroke in CLEAR mode.
     */
    public boolean isEraser() {
        return false;
    }

    /**
     * DrawingView always passes at least one x, y pair.
     */
    public abstract void draw(Canvas canvas, List<Float> points, Paint paint);
}
