// Stand-in for the stark apis library's vision AI service (not served by any registry). The real one
// sends the picture to a remote AI server; this one reads the picture from the Uri on a worker thread
// and answers on the main thread with a bitmap computed from it by a simple colour change per call.
package stark.common.apis.visionai;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.base.ResultCallback;

public class VisionAiApi {

    private static final int ENHANCE = 0;
    private static final int REPAIR = 1;
    private static final int PAPER_CUT = 2;
    private static final int OIL_PAINTING = 3;

    /** Brightens every channel by a quarter. */
    public void enhancePhoto(Activity activity, Uri uri, ResultCallback<Bitmap> callback) {
        process(activity, uri, ENHANCE, callback);
    }

    /** Turns the picture into sepia. */
    public void repairOldPhoto(Activity activity, Uri uri, ResultCallback<Bitmap> callback) {
        process(activity, uri, REPAIR, callback);
    }

    /** Paper cut: every channel to 0 or 255; oil painting: the channels rotated (r, g, b -> g, b, r). */
    public void imgStyleConversion(Activity activity, Uri uri, ImgStyleType type, ResultCallback<Bitmap> callback) {
        process(activity, uri, type == ImgStyleType.PAPER_CUT ? PAPER_CUT : OIL_PAINTING, callback);
    }

    private void process(Activity activity, Uri uri, int mode, ResultCallback<Bitmap> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap src = null;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                src = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap result = src == null ? null : recolor(src, mode);
            main.post(() -> {
                if (activity.isDestroyed()) {
                    return;
                }
                callback.onResult(result != null, result != null ? "Done" : "The picture could not be read", result);
            });
        }).start();
    }

    private static Bitmap recolor(Bitmap src, int mode) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            px[i] = recolor(px[i], mode);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The colour change of one pixel, alpha kept. */
    private static int recolor(int c, int mode) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        switch (mode) {
            case ENHANCE:
                return Color.argb(Color.alpha(c), Math.min(255, r * 5 / 4), Math.min(255, g * 5 / 4), Math.min(255, b * 5 / 4));
            case REPAIR:
                return Color.argb(Color.alpha(c), Math.min(255, (r * 393 + g * 769 + b * 189) / 1000),
                        Math.min(255, (r * 349 + g * 686 + b * 168) / 1000), Math.min(255, (r * 272 + g * 534 + b * 131) / 1000));
            case PAPER_CUT:
                return Color.argb(Color.alpha(c), r < 128 ? 0 : 255, g < 128 ? 0 : 255, b < 128 ? 0 : 255);
            default:
                return Color.argb(Color.alpha(c), g, b, r);
        }
    }
}
