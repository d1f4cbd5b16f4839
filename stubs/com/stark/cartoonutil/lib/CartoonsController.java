// Stand-in for the stark cartoon library's CartoonsController (not served by any registry). The real
// one renders a cartoon model over the GLImageView's picture on the GL thread; this plain stand-in
// leaves the picture the view shows as the result and answers at once.
package com.stark.cartoonutil.lib;

import android.content.Context;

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

    /** The real one saves the rendered frame cropped to ratio; there is no rendered frame here. */
    public void save(float ratio, SaveCallback callback) {
    }

    public void release() {
        imageView = null;
    }
}
