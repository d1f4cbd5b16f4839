// Stand-in for the image-editing library's StickerItem (not served by any registry): one sticker
// bitmap placed on a StickerView, with its position and the helper frame drawn around it.
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class StickerItem {

    private final Bitmap bitmap;
    final RectF dstRect;

    StickerItem(Bitmap bitmap, int parentWidth, int parentHeight) {
        this.bitmap = bitmap;
        // As wide as the bitmap, but at most half the parent's width, centred.
        float w = Math.min(bitmap.getWidth(), parentWidth / 2f);
        float h = w * bitmap.getHeight() / bitmap.getWidth();
        float left = (parentWidth - w) / 2f, top = (parentHeight - h) / 2f;
        dstRect = new RectF(left, top, left + w, top + h);
    }

    void draw(Canvas canvas, boolean showHelpTool, Paint helpPaint) {
        canvas.drawBitmap(bitmap, null, dstRect, null);
        if (showHelpTool) {
            canvas.drawRect(dstRect, helpPaint);
        }
    }
}
