/*
 * Keeps a touch-drawn picture as a list of finished strokes plus a redo list, shown through two
 * bitmaps the size of the view. A gesture builds one Stroke from the current brush. Each move
 * repaints the display bitmap from the base layer plus the live stroke. Lifting the finger paints
 * the stroke into the base layer and keeps it. Undo and redo move one stroke between the lists,
 * repaint the base layer and report both list states to the delegate.
 */
package com.lanridor.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanridor.drawingview.brush.Brush;
import com.lanridor.drawingview.brush.drawing.ShapeBrush;
import com.lanridor.drawingview.model.DrawingStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws with the current brush on touch into its own bitmap layer (transparent where nothing is
 * drawn, so an eraser shows what lies under the view). Undo and redo replay the kept strokes.
 */
public class DrawingView extends View {

    /**
     * Called after each undo, redo or finished stroke; canUndo and canRedo say whether the kept
     * and redo lists are non-empty.
     */
    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView sender, boolean canUndo, boolean canRedo);
    }

    /**
     * Clear mode turns the pixels a stroke covers transparent, which is how an eraser stroke acts
     * on the layer.
     */
    private static final PorterDuffXfermode CLEAR = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /**
     * One paint shared by every stroke; draw() sets colour, width and transfer mode before each
     * use, so no stroke's settings leak into the next.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Stroke> mStrokes = new ArrayList<>();
    private final List<Stroke> mRedoStrokes = new ArrayList<>();
    private Brush mBrush;
    private Stroke mCurrent;
    // The kept strokes; mBitmap is that plus the stroke being drawn, and is what the view shows.
    private Bitmap mBaseBitmap;
    private Bitmap mBitmap;
    private UndoRedoStateDelegate mUndoRedoStateDelegate;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBrush(Brush brush) {
        mBrush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        mUndoRedoStateDelegate = delegate;
    }

    /**
     * The base layer can't take one stroke back out, so after moving the newest stroke to the redo
     * list it is repainted from all the rest.
     */
    public void undo() {
        if (!mStrokes.isEmpty()) {
            mRedoStrokes.add(mStrokes.remove(mStrokes.size() - 1));
            replay();
            notifyUndoRedoState();
        }
    }

    public void redo() {
        if (!mRedoStrokes.isEmpty()) {
            mStrokes.add(mRedoStrokes.remove(mRedoStrokes.size() - 1));
            replay();
            notifyUndoRedoState();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // createBitmap rejects a zero size, so a collapsed layout keeps the old bitmaps, or none.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Strokes keep their absolute coordinates and are replayed onto the new bitmaps.
        mBaseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        replay();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here, before setBrush or the first sizing, means the view gets no
        // further events of this gesture.
        if (mBrush == null || mBitmap == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Colour, size and eraser flag are copied now, so changing the brush mid-gesture only
            // affects later strokes.
            DrawingStep step = new DrawingStep();
            step.brush = mBrush.getClass().getName();
            step.color = mBrush.getColor();
            step.size = mBrush.getSize();
            step.eraser = mBrush.isEraser();
            mCurrent = new Stroke(mBrush, step);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mCurrent = null;
            render();
            return true;
        } else if (mCurrent == null || (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP)) {
            return true;
        }
        List<Float> points = mCurrent.step.points;
        // After the first move the list holds four values, and dropping the last pair before
        // adding the new one keeps it at four: [10,10,40,40] followed by a move to (60,70) gives
        // [10,10,60,70].
        if (mCurrent.brush instanceof ShapeBrush && points.size() > 2) {
            // A shape keeps only its start and the latest point.
            points.remove(points.size() - 1);
            points.remove(points.size() - 1);
        }
        points.add(event.getX());
        points.add(event.getY());
        if (action == MotionEvent.ACTION_UP) {
            // Painted straight onto the base layer rather than replayed, since it lands on top of
            // everything already there.
            draw(new Canvas(mBaseBitmap), mCurrent);
            mStrokes.add(mCurrent);
            // Once a new stroke is kept, the undone strokes can no longer be redone.
            mRedoStrokes.clear();
            mCurrent = null;
            render();
            notifyUndoRedoState();
        } else {
            render();
        }
        return true;
    }

    /**
     * Rebuilds the base layer from transparent by drawing the kept strokes in order, so later
     * strokes and erasers cover earlier ones as they did live.
     */
    private void replay() {
        if (mBaseBitmap == null) {
            return;
        }
        mBaseBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(mBaseBitmap);
        for (Stroke stroke : mStrokes) {
            draw(canvas, stroke);
        }
        render();
    }

    private void render() {
        // Cleared first because drawing the base layer over it would leave old content showing
        // wherever the base is transparent, such as erased areas.
        mBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawBitmap(mBaseBitmap, 0, 0, null);
        if (mCurrent != null) {
            draw(canvas, mCurrent);
        }
        invalidate();
    }

    private void draw(Canvas canvas, Stroke stroke) {
        mPaint.setColor(stroke.step.color);
        mPaint.setStrokeWidth(stroke.step.size);
        mPaint.setXfermode(stroke.step.eraser ? CLEAR : null);
        stroke.brush.draw(canvas, stroke.step.points, mPaint);
    }

    private void notifyUndoRedoState() {
        if (mUndoRedoStateDelegate != null) {
            mUndoRedoStateDelegate.onUndoRedoStateChange(this, !mStrokes.isEmpty(), !mRedoStrokes.isEmpty());
        }
    }

    private static class Stroke {
        final Brush brush;
        final DrawingStep step;

        Stroke(Brush brush, DrawingStep step) {
            this.brush = brush;
            this.step = step;
        }
    }
}
