/*
 * Robolectric tests of the home screen and the picture picker. The first test checks that the
 * launcher intent resolves to HomeActivity. It reads the labels of the entry buttons in order and
 * clicks each one. The first four entries start their screens directly; the rest start
 * SelPicActivity with the target screen stored in its static field. It also checks how each click
 * treats DrawActivity.isImitation, and what a template tap sets. The second test checks
 * multi-select in the picker and the path list handed to PuzzleActivity on confirm.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.shimei.top.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.AestheticComicActivity;
import flc.ast.activity.AmericanComicActivity;
import flc.ast.activity.AnalogCameraActivity;
import flc.ast.activity.ComicCameraActivity;
import flc.ast.activity.DrawActivity;
import flc.ast.activity.MyGalleryActivity;
import flc.ast.activity.OriActivity;
import flc.ast.activity.PicDoodleActivity;
import flc.ast.activity.PicEnhanceActivity;
import flc.ast.activity.PicMosaicActivity;
import flc.ast.activity.PicRepairActivity;
import flc.ast.activity.PicStickerActivity;
import flc.ast.activity.PicStyleActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.SelPicActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void grant() {
        // Granted before each test so that checks for this permission pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * getNextStartedActivity removes the start it returns, so each call consumes one start. It
     * throws a NullPointerException if nothing was started.
     */
    private static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static View item(RecyclerView list, int position) throws InterruptedException {
        // Idles 50 ms of looper time first so a pending layout can run, then waits until the row
        // has a holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeOpensEveryScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        LinearLayout entries = home.findViewById(R.id.llHomeEntries);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            texts.add(((Button) entries.getChildAt(i)).getText().toString());
        }
        RecyclerView templates = home.findViewById(R.id.rvHomeWinnow);
        // Only logs what the screen shows; nothing here is asserted.
        System.out.println("Home shows: " + texts + ", " + home.getString(R.string.home_imitation_draw)
                + ": " + templates.getAdapter().getItemCount() + " templates");
        assertEquals(Arrays.asList("Analog camera", "Comic camera", "My drawings", "Blank drawing",
                "Enhance photo", "Repair old photo", "Photo style", "Comic portrait", "Line art", "Mosaic",
                "Stickers", "Doodle", "Puzzle", "Stitch photos"), texts);

        List<Class<?>> screens = Arrays.asList(AnalogCameraActivity.class, ComicCameraActivity.class,
                MyGalleryActivity.class, DrawActivity.class, PicEnhanceActivity.class, PicRepairActivity.class,
                PicStyleActivity.class, AestheticComicActivity.class, AmericanComicActivity.class,
                PicMosaicActivity.class, PicStickerActivity.class, PicDoodleActivity.class,
                PuzzleActivity.class, OriActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // Set true before every click so the check below can see a change. The blank drawing
            // entry must clear it, and every other entry must leave it true.
            DrawActivity.isImitation = true;
            entries.getChildAt(i).performClick();
            // Entries 0 to 3 (the two cameras, my drawings and blank drawing) start their screens
            // directly; from index 4 on, each goes through the picker with its screen as the
            // target.
            if (i < 4) {
                assertEquals(screens.get(i).getName(), started(home));
            } else {
                assertEquals(SelPicActivity.class.getName(), started(home));
                assertEquals(screens.get(i), SelPicActivity.target);
            }
            assertEquals(screens.get(i) != DrawActivity.class, DrawActivity.isImitation);
        }

        // Tapping the template at position 1 must open the drawing screen with template_2 as the
        // reference and imitation turned on.
        item(templates, 1).performClick();
        assertEquals(DrawActivity.class.getName(), started(home));
        assertEquals(R.drawable.template_2, (int) DrawActivity.img);
        assertTrue(DrawActivity.isImitation);
    }

    @Test
    public void multiPickFillsListPathInTapOrder() throws Exception {
        TestMediaStore.install();
        // Times 1, 2 and 3 make p3 the newest. The list is expected newest first, so positions 0,
        // 1 and 2 hold p3, p2 and p1.
        for (int i = 1; i <= 3; i++) {
            TestMediaStore.addImage("/sdcard/DCIM/p" + i + ".jpg", i);
        }
        SelPicActivity.target = PuzzleActivity.class;
        SelPicActivity sel = Robolectric.buildActivity(SelPicActivity.class).setup().get();
        RecyclerView list = sel.findViewById(R.id.rvSelPicList);
        // Taps p1, then p3, then p2 twice. The second tap on p2 deselects it, leaving p1 and p3
        // chosen in tap order.
        item(list, 2).performClick();
        item(list, 0).performClick();
        item(list, 1).performClick();
        item(list, 1).performClick();
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.ivSelPictureItemSel).getVisibility());
        assertEquals(View.GONE, item(list, 1).findViewById(R.id.ivSelPictureItemSel).getVisibility());
        // Selecting pictures alone starts nothing; only confirm does.
        assertEquals(null, shadowOf(sel).getNextStartedActivity());

        sel.findViewById(R.id.btnSelPicConfirm).performClick();
        assertEquals(Arrays.asList("/sdcard/DCIM/p1.jpg", "/sdcard/DCIM/p3.jpg"), PuzzleActivity.listPath);
        assertEquals(PuzzleActivity.class.getName(), started(sel));
        // Confirm starts the puzzle but the picker itself must not finish.
        assertFalse(sel.isFinishing());
    }
}
