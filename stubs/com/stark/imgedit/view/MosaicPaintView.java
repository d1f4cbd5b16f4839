// Stand-in for the image-editing library's MosaicPaintView (not served by any registry): a
// transparent layer the size of the view; a finger drag paints the mosaic pattern along its path
// with the brush width, or in eraser mode clears the layer with the eraser width.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MosaicPaintView extends View {

    /** Width until a setter is called (the screens' bars start at 15). */
    private static final int DEFAULT_WIDTH = 15;

    private final Paint brushPaint = newStrokePaint();
    private final Paint eraserPaint = newStrokePaint();
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private boolean eraser;
    private float lastX, lastY;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static Paint newStrokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(DEFAULT_WIDTH);
        return paint;
    }

    public void setMosaicBitmap(Bitmap bitmap) {
        brushPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setWidth(int width) {
        brushPaint.setStrokeWidth(width);
    }

    public void setEraserWidth(int width) {
        eraserPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /** The painted layer in view coordinates; null until the view has a size. */
    public Bitmap getPaintBit() {
        return paintBit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBit);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paintCanvas == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        Paint paint = eraser ? eraserPaint : brushPaint;
        if (eraser || paint.getShader() != null) {
            paintCanvas.drawLine(lastX, lastY, x, y, paint);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }
}
