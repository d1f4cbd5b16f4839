/*
 * Robolectric tests, using native graphics, for the drawing view laid out at 100 by 100 pixels.
 * Each test sets a brush, feeds a down-move-up drag through touch dispatch, and then draws the
 * view into a same-size bitmap to check single pixels. The undo/redo delegate keeps the latest
 * availability flags the view reports, so the tests can check them after each stroke, undo and
 * redo.
 */
package com.lanridor.drawingview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.lanridor.drawingview.brush.drawing.PenBrush;
import com.lanridor.drawingview.brush.drawing.RectangleBrush;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewTest {

    private DrawingView view;
    private boolean canUndo;
    private boolean canRedo;

    @Before
    public void setUp() {
        view = new DrawingView(RuntimeEnvironment.getApplication(), null);
        // An exact 100-pixel spec plus layout gives the view the same 100 by 100 size as the
        // bitmap that pixel() draws into.
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);
        view.setUndoRedoStateDelegate((sender, undo, redo) -> {
            canUndo = undo;
            canRedo = redo;
        });
    }

    private void drag(float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // The move point is the midpoint lifted by 5 pixels. For drag(10, 50, 90, 50) the move
        // goes to (50, 45), so the stroke bends slightly upward.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2 - 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private int pixel(int x, int y) {
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out.getPixel(x, y);
    }

    @Test
    public void penDrawsUndoClearsRedoRestoresEraserClears() {
        PenBrush pen = PenBrush.defaultBrush();
        pen.setColor(Color.RED);
        pen.setSize(20);
        view.setBrush(pen);
        drag(10, 50, 90, 50);
        // Pixel (50, 47) lies 3 pixels above the line y=50, inside the 20-wide stroke, and close
        // to the move point (50, 45).
        assertEquals(Color.RED, pixel(50, 47));
        assertTrue(canUndo);
        assertFalse(canRedo);

        view.undo();
        assertEquals(Color.TRANSPARENT, pixel(50, 47));
        assertFalse(canUndo);
        assertTrue(canRedo);

        view.redo();
        assertEquals(Color.RED, pixel(50, 47));
        assertTrue(canUndo);
        assertFalse(canRedo);

        // The eraser setting goes on the same brush object. Its 40-wide stroke must clear both the
        // earlier red pixel and a point on the line near its start.
        pen.setIsEraser(true);
        pen.setSize(40);
        drag(10, 50, 90, 50);
        assertEquals(Color.TRANSPARENT, pixel(50, 47));
        assertEquals(Color.TRANSPARENT, pixel(20, 50));
    }

    @Test
    public void rectangleDragDrawsOutlineFromStartToEnd() {
        RectangleBrush rectangle = RectangleBrush.defaultBrush();
        rectangle.setColor(Color.BLUE);
        rectangle.setSize(4);
        view.setBrush(rectangle);
        drag(20, 20, 80, 70);
        // The points (21, 21), (79, 69) and (21, 69) sit one pixel inside the corners (20, 20),
        // (80, 70) and (20, 70), within the 4-wide outline. The point (50, 45) is the centre of
        // the rectangle and must stay empty.
        assertEquals(Color.BLUE, pixel(21, 21));
        assertEquals(Color.BLUE, pixel(79, 69));
        assertEquals(Color.BLUE, pixel(21, 69));
        assertEquals(Color.TRANSPARENT, pixel(50, 45));
    }
}
