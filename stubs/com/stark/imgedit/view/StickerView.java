// Stand-in for the image-editing library's StickerView (not served by any registry): holds the
// added stickers in stickerMap, draws them centred on top of each other, drags the touched one,
// and draws a helper frame around each sticker unless told not to.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StickerView extends View {

    public LinkedHashMap<Integer, StickerItem> stickerMap = new LinkedHashMap<>();
    private int nextKey;
    private boolean showHelpTool = true;
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerItem dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(2);
        helpPaint.setColor(Color.WHITE);
    }

    public void addSticker(Bitmap bitmap) {
        stickerMap.put(++nextKey, new StickerItem(bitmap, getWidth(), getHeight()));
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger is the last one added there.
                dragged = null;
                List<StickerItem> items = new ArrayList<>(stickerMap.values());
                for (int i = items.size() - 1; i >= 0 && dragged == null; i--) {
                    if (items.get(i).dstRect.contains(x, y)) {
                        dragged = items.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.dstRect.offset(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return dragged != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : stickerMap.values()) {
            item.draw(canvas, showHelpTool, helpPaint);
        }
    }
}
