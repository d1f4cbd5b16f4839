/*
 * Robolectric tests of three photo editors: mosaic, stickers and doodle. Before each test, a
 * uniform grey 200 by 150 PNG is written to the cache dir. Its path is handed to the editor
 * through a static field that the editor reads when built. Each test edits through synthetic
 * touches and taps, then the save helper clicks save, waits until Home starts and decodes the
 * single picture the test media store recorded. Pixel checks therefore run on the saved output,
 * not on the screen.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.PicDoodleActivity;
import flc.ast.activity.PicMosaicActivity;
import flc.ast.activity.PicStickerActivity;
import flc.ast.databinding.ActivityPicDoodleBinding;
import flc.ast.databinding.ActivityPicMosaicBinding;
import flc.ast.databinding.ActivityPicStickerBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * The fill of the source picture; any output pixel still this colour was left unedited.
     */
    private static final int GREY = Color.rgb(128, 128, 128);
    private String src;

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        Bitmap bm = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // PNG is lossless, so the grey reads back unchanged and any other colour in the output
        // comes from an edit.
        bm.eraseColor(GREY);
        Context context = RuntimeEnvironment.getApplication();
        File f = new File(context.getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        src = f.getPath();
    }

    /**
     * Polls up to 100 times, idling the main looper and then sleeping 30 ms, so it gives up after
     * about three seconds. The final assert fails the test if the condition never held. A
     * condition that is already true costs no idle at all.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> cls) throws InterruptedException {
        // setup() runs create, start and resume; idling afterwards runs anything those posted.
        T a = Robolectric.buildActivity(cls).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static void drag(View v, float x1, float y1, float x2, float y2) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so calling
     * this on such a row throws a NullPointerException.
     */
    private static void tapItem(RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** Clicks save, waits until the screen goes Home and returns the one picture written to the album. */
    private static Bitmap save(Activity a, View saveButton) throws InterruptedException {
        saveButton.performClick();
        // Advances the looper clock 1100 ms for a delayed step, then waits for a started activity.
        // Peek leaves the start queued, so the next line can take and check it. The method returns
        // the first inserted entry, decoded from its path.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, TestMediaStore.inserted().size());
        return BitmapFactory.decodeFile(TestMediaStore.inserted().get(0).getPath());
    }

    @Test
    public void mosaicPaintsAlongDragErasesAndSavesAtImageSize() throws Exception {
        // Set before building, because the editor reads it during setup.
        PicMosaicActivity.imgPath = src;
        PicMosaicActivity a = open(PicMosaicActivity.class);
        ActivityPicMosaicBinding b = a.mDataBinding;
        // Image row 75 from x 20 to 180, in view coordinates.
        float[] p = {20, 75, 180, 75, 80, 75, 120, 75};
        // This matrix maps image pixels to view pixels, and mapPoints rewrites the four pairs in
        // place. Afterwards p[4..5] and p[6..7] are the view points of image x 80 and x 120 on row
        // 75, the span that is later erased.
        Matrix m = b.ivPicMosaicImg.getImageViewMatrix();
        m.mapPoints(p);
        View v = b.mosaicView;
        // The first pattern loads in the background; until then a drag paints nothing.
        waitFor(() -> {
            // Each poll repeats the drag and checks the paint layer at image x 80, which lies
            // inside the stroke from x 20 to x 180.
            drag(v, p[0], p[1], p[2], p[3]);
            return b.mosaicView.getPaintBit().getPixel((int) p[4], (int) p[5]) != 0;
        });
        // With the eraser on, the drag from image x 80 to x 120 clears the middle of the painted
        // span.
        b.ivPicMosaicEraser.performClick();
        drag(v, p[4], p[5], p[6], p[7]);

        // The output must keep the image's own 200 by 150 size, not the view's size. Pixels at x
        // 40 and x 160 keep the pattern, x 100 was erased back to grey, and rows 30 and 120 were
        // never painted.
        Bitmap out = save(a, b.ivPicMosaicSave);
        assertEquals(200, out.getWidth());
        assertEquals(150, out.getHeight());
        int pattern = Color.rgb(0x3F, 0x51, 0xB5);
        assertEquals(pattern, out.getPixel(40, 75));
        assertEquals(pattern, out.getPixel(160, 75));
        assertEquals(GREY, out.getPixel(100, 75));
        assertEquals(GREY, out.getPixel(40, 30));
        assertEquals(GREY, out.getPixel(160, 120));
    }

    @Test
    public void stickerSavesOnlyOnceOneIsAdded() throws Exception {
        PicStickerActivity.imgPath = src;
        PicStickerActivity a = open(PicStickerActivity.class);
        ActivityPicStickerBinding b = a.mDataBinding;
        // The picture loads asynchronously, so the test waits for a drawable before saving.
        waitFor(() -> b.ivPicStickerImg.getDrawable() != null);
        // Saving with no sticker added must store nothing, even after the same 1100 ms the save
        // helper allows.
        b.ivPicStickerSave.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0, TestMediaStore.inserted().size());

        // Tapping the first sticker must add exactly one entry to stickerMap.
        tapItem(b.rvStickerList, 0);
        assertEquals(1, b.ivStickerView.stickerMap.size());
        Bitmap out = save(a, b.ivPicStickerSave);
        // The sticker is expected at the centre of the sticker view, and the output is read at
        // view coordinates there. A point 70 px to the left must still be the source grey, outside
        // the sticker.
        int cx = b.ivStickerView.getWidth() / 2, cy = b.ivStickerView.getHeight() / 2;
        assertEquals(Color.rgb(0xE5, 0x64, 0x2D), out.getPixel(cx, cy));
        assertEquals(GREY, out.getPixel(cx - 70, cy));
    }

    @Test
    public void doodleDrawsWithChosenPaletteColour() throws Exception {
        PicDoodleActivity.imgPath = src;
        PicDoodleActivity a = open(PicDoodleActivity.class);
        ActivityPicDoodleBinding b = a.mDataBinding;
        waitFor(() -> b.ivPicDoodleImg.getDrawable() != null);
        // Picks palette item 3 and then draws a horizontal stroke at mid height from x 40 to x
        // 200. Pixel (120, y) must take that colour, and the point 30 px above must not, so the
        // stroke stays thinner than that.
        tapItem(b.rvDoodleColorList, 3);
        View v = b.myDrawingView;
        int y = v.getHeight() / 2;
        drag(v, 40, y, 200, y);

        Bitmap out = save(a, b.ivPicDoodleSave);
        assertEquals(Color.parseColor("#3A52BD"), out.getPixel(120, y));
        assertNotEquals(Color.parseColor("#3A52BD"), out.getPixel(120, y - 30));
    }
}
