/*
 * Robolectric tests, using native graphics, for the two comic effect screens. Each test writes an
 * 800 by 400 picture of one colour to the cache, passes its path to the screen through a static
 * field and builds the screen. It then checks how the picture is shown, the compare control and
 * saving to the test media store. For the line-art screen it also checks how the slider sets the
 * edge filter.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.exifinterface.media.ExifInterface;

import com.shimei.top.R;
import com.stark.cartoonutil.lib.gl.GLImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import flc.ast.activity.AestheticComicActivity;
import flc.ast.activity.AmericanComicActivity;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComicTest {

    private static String picture(Bitmap.CompressFormat format) throws Exception {
        // The picture is wide, so a 90-degree EXIF rotation shows up as the displayed bitmap
        // becoming taller than wide.
        Bitmap bm = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        // A single colour lets any pixel of the saved image be checked against the channels 0x20,
        // 0x80 and 0xC0.
        bm.eraseColor(0xFF2080C0);
        // The file name ends with the format's enum name, so JPEG and PNG pictures go to different
        // files.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide." + format.name());
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(format, 90, out);
        }
        return f.getPath();
    }

    private static void touch(View v, int action) {
        // Every event lands on the fixed point (5, 5) inside the view; only the action differs
        // between calls.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    /** Pressing the compare control shows the original in place of the effect view; releasing swaps back. */
    private static void assertCompareSwaps(Activity a, View effect, View original) {
        View compare = a.findViewById(R.id.ivImgCompare);
        touch(compare, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals(View.GONE, effect.getVisibility());
        touch(compare, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, original.getVisibility());
        assertEquals(View.VISIBLE, effect.getVisibility());
    }

    private static int saved(Activity a) {
        // Counts only rows whose is_pending column is 0, so a row still being written is not
        // counted.
        try (Cursor c = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "is_pending=0", null, null)) {
            return c.getCount();
        }
    }

    /** Also saves: the picture the cartoon view shows reaches the album, and Back closes the saving dialog. */
    @Test
    public void aestheticTurnsExifPictureUprightWithinTheViewAndSaves() throws Exception {
        TestMediaStore.install();
        String path = picture(Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(path);
        // Rotate-90 orientation is written into the JPEG, so the screen must show the 800 by 400
        // picture upright at 400 by 800 proportions.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        AestheticComicActivity.imgPath = path;
        Activity a = Robolectric.buildActivity(AestheticComicActivity.class).setup().get();
        GLImageView view = a.findViewById(R.id.glImgView);
        // setup() has laid the activity out, so the view already has its real size here.
        int width = view.getWidth(), height = view.getHeight();
        assertTrue(width > 0 && height > 0);

        // Advances the main looper by 1100 ms, so work posted with delays up to that has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The shown bitmap being taller than wide proves the EXIF rotation was applied.
        assertTrue(shown.getHeight() > shown.getWidth());
        assertTrue(shown.getWidth() <= width && shown.getHeight() <= height);
        // fitted: one side fills the view
        assertTrue(shown.getWidth() >= width - 1 || shown.getHeight() >= height - 1);
        assertCompareSwaps(a, view, a.findViewById(R.id.ivAestheticComicImg));

        a.findViewById(R.id.ivSavePicture).performClick();
        // save2Album marks the row pending until the picture is written
        for (int i = 0; i < 100 && saved(a) == 0; i++) {
            // Polls up to 100 times with 30 ms sleeps, about 3 seconds, for the saved row to
            // become visible.
            Thread.sleep(30);
        }
        assertEquals(1, TestMediaStore.inserted().size());
        Bitmap saved = BitmapFactory.decodeFile(TestMediaStore.inserted().get(0).getPath());
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // A tolerance of 8 per channel allows for JPEG and scaling changes to the solid colour.
        assertEquals(0x20, Color.red(pixel), 8);
        assertEquals(0x80, Color.green(pixel), 8);
        assertEquals(0xC0, Color.blue(pixel), 8);
        // The dialog is still showing after the saved row appeared, so the Back press is what
        // closes it.
        Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());
        saving.onBackPressed();
        assertFalse(saving.isShowing());
    }

    @Test
    public void aestheticWithAnUnreadablePictureOrClosedAtOnceDoesNotCrash() throws Exception {
        // The path names a file that is never created, so the picture cannot be read.
        AestheticComicActivity.imgPath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.jpg").getPath();
        Robolectric.buildActivity(AestheticComicActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The latest dialog must be dismissed even though reading the picture failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AestheticComicActivity.imgPath = picture(Bitmap.CompressFormat.JPEG);
        // The activity is destroyed right after setup, before its posted work runs; the test
        // passes if running that work afterwards does not throw.
        Robolectric.buildActivity(AestheticComicActivity.class).setup().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void americanLineFilterFollowsTheSlider() throws Exception {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // 0x20000 encodes OpenGL ES 2.0 in reqGlEsVersion; reporting it to the activity manager
        // lets the GPU image view see ES 2.0 support.
        gles2.reqGlEsVersion = 0x20000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        AmericanComicActivity.imgPath = picture(Bitmap.CompressFormat.PNG);
        Activity a = Robolectric.buildActivity(AmericanComicActivity.class).setup().get();
        GPUImageView view = a.findViewById(R.id.gpuImgView);
        // The view's filter must be the Sobel edge filter, a filter group whose second stage is a
        // 3x3 texture-sampling filter.
        GPUImageSobelEdgeDetectionFilter filter = (GPUImageSobelEdgeDetectionFilter) view.getFilter();

        ((SeekBar) a.findViewById(R.id.sbProgress)).setProgress(60);
        // the line size of the filter's sampling stage (it sets the texel size from it)
        Field lineSize = GPUImage3x3TextureSamplingFilter.class.getDeclaredField("lineSize");
        lineSize.setAccessible(true);
        // Slider progress 60 must give that stage a line size of 3. The field is private, so it is
        // read through reflection.
        assertEquals(3f, lineSize.getFloat(filter.getFilters().get(1)), 1e-6f);
        assertCompareSwaps(a, view, a.findViewById(R.id.ivAmericanComicImg));
    }
}
