// Stand-in for the stark cartoon library's GLImageView (not served by any registry; the real one is a
// GL surface the cartoon model renders into): a plain ImageView showing the picture it is given.
package com.stark.cartoonutil.lib.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GLImageView extends AppCompatImageView {

    public GLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageSrc(Bitmap bitmap, boolean render) {
        setImageBitmap(bitmap);
    }
}
