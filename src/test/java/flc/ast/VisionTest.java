/*
 * Drives the picture-effect screens end to end with real bitmap pixels. Each test writes a
 * solid-colour PNG to the cache and sets an activity's static path to it. It then polls the main
 * looper until the centre pixel of the shown bitmap has the expected colour. compareAndSave checks
 * press-and-hold comparison, then saving, using TestMediaStore for the album file and the app's
 * myRecord folder for the second copy. setUp empties the media store, myRecord and Glide's memory
 * cache before each test. The last test follows the replace flow from an enhance screen through
 * SelPicActivity to a new enhance screen.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.shimei.top.R;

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

import flc.ast.activity.PicEnhanceActivity;
import flc.ast.activity.PicRepairActivity;
import flc.ast.activity.PicStyleActivity;
import flc.ast.activity.SelPicActivity;

/**
 * NATIVE graphics makes Bitmap compress, decode and getPixel work on real pixels, which every
 * colour check here relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisionTest {

    // r 51, g 102, b 153
    private static final int ORIGINAL = 0xFF336699;

    @Before
    public void setUp() {
        TestMediaStore.install();
        // Emptied so the single-record check in compareAndSave counts only this test's save.
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/myRecord");
        // Each test writes its picture to the same path a.png, so a bitmap held in memory from an
        // earlier test could otherwise be shown instead of the new one.
        Glide.get(RuntimeEnvironment.getApplication()).clearMemory();
    }

    private static String picture(String name, int colour) throws Exception {
        // 60 x 40 in a single colour, so centre() reads pixel (30, 20) and one pixel stands for
        // the whole picture.
        Bitmap bm = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bm.eraseColor(colour);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless and ignores the quality argument, so decoding gives back exactly the
            // given colour.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each advancing the main looper by 50 ms and sleeping 20 ms of real
        // time so background threads can post their results; the assertion after the loop fails
        // the test if done never became true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static int centre(Bitmap bm) {
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
    }

    private static boolean shows(ImageView v, int colour) {
        // A null or non-bitmap drawable, as before loading finishes, counts as not showing the
        // colour.
        return v.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) v.getDrawable()).getBitmap()) == colour;
    }

    private static void touch(View v, int action) {
        // Down time and event time 0, at (5, 5), with no meta state; dispatchTouchEvent lets touch
        // listeners see it as a real touch.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    /** The result is shown, compare shows the original while pressed, save writes both files and goes Home. */
    private static void compareAndSave(Activity a, int imgId, int result) throws Exception {
        ImageView img = a.findViewById(imgId);
        waitFor(() -> shows(img, result));
        View compare = a.findViewById(R.id.ivImgCompare);
        // A tap released before the original has loaded leaves the result shown.
        touch(compare, MotionEvent.ACTION_DOWN);
        touch(compare, MotionEvent.ACTION_UP);
        // Ten rounds of 50 ms give a late load of the original time to arrive, so the check below
        // shows it was not displayed after the release.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(shows(img, result));
        touch(compare, MotionEvent.ACTION_DOWN);
        // Held down this time, the original loads and replaces the result; the release then
        // restores the result without any wait.
        waitFor(() -> shows(img, ORIGINAL));
        touch(compare, MotionEvent.ACTION_UP);
        assertTrue(shows(img, result));

        a.findViewById(R.id.ivSavePicture).performClick();
        // Saving finishes asynchronously; peek leaves the recorded start in place for
        // getNextStartedActivity below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // install() in setUp cleared the list, so exactly one album write came from this save.
        assertEquals(1, TestMediaStore.inserted().size());
        assertEquals(result, centre(BitmapFactory.decodeFile(TestMediaStore.inserted().get(0).getPath())));
        // The app's own copy, in the folder setUp deleted.
        File[] records = new File(PathUtils.getInternalAppFilesPath(), "myRecord").listFiles();
        assertEquals(1, records.length);
        assertEquals(result, centre(BitmapFactory.decodeFile(records[0].getPath())));
    }

    @Test
    public void enhanceBrightensComparesAndSaves() throws Exception {
        PicEnhanceActivity.imgPath = picture("a.png", ORIGINAL);
        // setup() runs the activity through onResume at once, so the path is set first; the
        // expected 0xFF3F7FBF is (63, 127, 191), i.e. 51, 102 and 153 times 5 / 4 with the
        // fraction dropped.
        Activity a = Robolectric.buildActivity(PicEnhanceActivity.class).setup().get();
        // every channel * 5 / 4
        compareAndSave(a, R.id.ivPicEnhanceImg, 0xFF3F7FBF);
    }

    @Test
    public void repairTurnsSepiaComparesAndSaves() throws Exception {
        PicRepairActivity.imgPath = picture("a.png", ORIGINAL);
        // 0xFF7F7158 is (127, 113, 88).
        Activity a = Robolectric.buildActivity(PicRepairActivity.class).setup().get();
        // sepia of (51, 102, 153)
        compareAndSave(a, R.id.ivPicRepairImg, 0xFF7F7158);
    }

    @Test
    public void styleAppliesFirstThenTappedStyle() throws Exception {
        PicStyleActivity.imgPath = picture("a.png", ORIGINAL);
        Activity a = Robolectric.buildActivity(PicStyleActivity.class).setup().get();
        // The first style is applied with no tap; its expected (0, 0, 255) sends 51 and 102 to 0
        // and 153 to 255.
        ImageView img = a.findViewById(R.id.ivPicStyleImg);
        // paper cut: each channel to 0 or 255
        waitFor(() -> shows(img, 0xFF0000FF));
        RecyclerView list = a.findViewById(R.id.rvStyleList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping position 1 switches styles; (102, 153, 51) gives 0xFF669933.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // oil painting: (r, g, b) -> (g, b, r)
        compareAndSave(a, R.id.ivPicStyleImg, 0xFF669933);
        // The selection mark follows the tap: hidden on item 0, shown on item 1.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivStyleItemSel).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivStyleItemSel).getVisibility());
    }

    @Test
    public void replaceReopensEnhanceWithThePickedPicture() throws Exception {
        // Granted in advance so the picker reads the media store without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The test expects the picker to reopen this class with the chosen picture.
        SelPicActivity.target = PicEnhanceActivity.class;
        PicEnhanceActivity.imgPath = picture("a.png", ORIGINAL);
        Activity old = Robolectric.buildActivity(PicEnhanceActivity.class).setup().get();
        old.findViewById(R.id.ivReplacePicture).performClick();
        // Consumes the recorded intent, which then builds the picker so it receives the same
        // extras.
        Intent toPicker = shadowOf(old).getNextStartedActivity();
        assertEquals(SelPicActivity.class.getName(), toPicker.getComponent().getClassName());

        String other = picture("b.png", 0xFF808080);
        // Grey 128 in every channel, with date_added 1; as the store's only row it lands at
        // position 0.
        TestMediaStore.addImage(other, 1);
        Activity picker = Robolectric.buildActivity(SelPicActivity.class, toPicker).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvSelPicList);
        // The list fills asynchronously from the media store query.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Picking finishes both the old enhance screen and the picker.
        assertTrue(old.isFinishing());
        assertTrue(picker.isFinishing());
        Intent reopen = shadowOf(picker).getNextStartedActivity();
        assertEquals(PicEnhanceActivity.class.getName(), reopen.getComponent().getClassName());
        Activity now = Robolectric.buildActivity(PicEnhanceActivity.class, reopen).setup().get();
        // Shows the picked grey file rather than a.png.
        ImageView img = now.findViewById(R.id.ivPicEnhanceImg);
        // 128 * 5 / 4 = 160
        waitFor(() -> shows(img, 0xFFA0A0A0));
    }
}
