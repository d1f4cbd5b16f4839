// Stand-in for the stark cartoon library's CartoonsController (not served by any registry). The real
// one renders a cartoon model over the GLImageView's picture on the GL thread; this plain stand-in
// leaves the picture the view shows as the result and answers at once; save writes that picture to the album.
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.blankj.utilcode.util.ImageUtils;

import com.stark.cartoonutil.lib.gl.GLImageView;

public class CartoonsController extends BaseController {

    private GLImageView imageView;

    public CartoonsController(Context context, GLImageView imageView) {
        this.imageView = imageView;
    }

    public void applyCartoonsModel(ApplyCallback callback) {
        if (imageView != null) {
            callback.onApplied();
        }
    }

    /** Saves the picture the view shows, cropped around its centre to ratio (width / height), off the main thread. */
    public void save(float ratio, SaveCallback callback) {
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        new Thread(() -> {
            int width = shown.getWidth(), height = shown.getHeight();
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
            Bitmap cropped = Bitmap.createBitmap(shown, (shown.getWidth() - width) / 2,
                    (shown.getHeight() - height) / 2, width, height);
            ImageUtils.save2Album(cropped, Bitmap.CompressFormat.PNG);
        }).start();
    }

    public void release() {
        imageView = null;
    }
}
