package com.lanridor.drawingview.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One stroke or shape: the brush's class name, its colour, size and eraser flag when the stroke
 * started, and the x, y pairs it passed (a shape keeps its start and end).
 */
public class DrawingStep {

    /**
     * The brush's fully qualified class name, so renaming or moving a brush class changes what is
     * stored.
     */
    public String brush;

    public int color;

    public float size;

    public boolean eraser;

    /**
     * Flat list: x at even indices, y at odd, so its length is even.
     */
    public List<Float> points = new ArrayList<>();
}
