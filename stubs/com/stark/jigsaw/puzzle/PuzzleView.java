// Stand-in for the jigsaw library's PuzzleView (not served by any registry): draws each piece
// centre-cropped into its cell of the layout, with inner and outer lines when enabled.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each frame straight from the layout's unit-square cell polygons and keeps no per-piece
 * state beyond the bitmap, so each piece is always centre-cropped to its cell's bounds; the
 * library view instead lets the user drag, zoom and swap pieces and keeps a matrix for each.
 */
public class PuzzleView extends View {
    private PuzzleLayout puzzleLayout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private boolean needDrawLine;
    private boolean needDrawOuterLine;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
    }

    /** A new layout starts without pieces. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        invalidate();
    }

    /** Fills the empty cells in order; pieces beyond the cell count are left out. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (puzzleLayout != null && pieces.size() < puzzleLayout.getCells().size()) {
                pieces.add(bitmap);
            }
        }
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setLineSize(int size) {
        linePaint.setStrokeWidth(size);
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    /** Pieces are not moved by touch here, so touches always reach the parent. */
    public void setTouchEnable(boolean touchEnable) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        List<float[]> cells = puzzleLayout.getCells();
        for (int i = 0; i < cells.size(); i++) {
            float[] p = cells.get(i);
            Path path = new Path();
            path.moveTo(p[0] * w, p[1] * h);
            for (int k = 2; k < p.length; k += 2) {
                path.lineTo(p[k] * w, p[k + 1] * h);
            }
            path.close();
            canvas.save();
            canvas.clipPath(path);
            if (i < pieces.size() && pieces.get(i) != null) {
                Bitmap bmp = pieces.get(i);
                RectF b = new RectF();
                path.computeBounds(b, true);
                float scale = Math.max(b.width() / bmp.getWidth(), b.height() / bmp.getHeight());
                matrix.setScale(scale, scale);
                matrix.postTranslate(b.centerX() - bmp.getWidth() * scale / 2, b.centerY() - bmp.getHeight() * scale / 2);
                canvas.drawBitmap(bmp, matrix, piecePaint);
            } else {
                canvas.drawColor(Color.LTGRAY);
            }
            canvas.restore();
            if (needDrawLine) {
                for (int k = 0; k < p.length; k += 2) {
                    float x0 = p[k], y0 = p[k + 1], x1 = p[(k + 2) % p.length], y1 = p[(k + 3) % p.length];
                    boolean outer = (x0 == x1 && (x0 == 0 || x0 == 1)) || (y0 == y1 && (y0 == 0 || y0 == 1));
                    if (!outer) {
                        canvas.drawLine(x0 * w, y0 * h, x1 * w, y1 * h, linePaint);
                    }
                }
            }
        }
        if (needDrawOuterLine) {
            float half = linePaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, w - half, h - half, linePaint);
        }
    }
}
