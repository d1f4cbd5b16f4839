/*
 * Robolectric tests of photo stitching (OriActivity) and the puzzle screen, run with native
 * graphics so that views render real pixels. Inputs are solid-colour PNGs written to the cache dir
 * and passed through static listPath fields before each activity is built. A path with no file
 * behind it serves as a picture that fails to decode. Stitching is checked through the source size
 * the subsampling view reports and through the saved picture. The puzzle is checked through pixels
 * PuzzleView draws as layouts and border colours are picked.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.shimei.top.R;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import flc.ast.activity.OriActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.adapter.PuzzleLayoutAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {

    /**
     * Writes a uniform w by h PNG named after name; reusing a name overwrites the earlier file.
     */
    private static String png(String name, int w, int h, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Each round moves the looper clock 100 ms and sleeps 20 ms of real time, for up to 100
     * rounds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap drawn(View v) {
        // Bitmap.createBitmap throws for a zero width or height, so callers wait for getWidth() >
        // 0 before drawing.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static int pixel(View v, int x, int y) {
        return drawn(v).getPixel(x, y);
    }

    private static void clickItem(RecyclerView list, int position) throws InterruptedException {
        // Scrolls first so that a row off screen gets a holder to click.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void stitchJoinsVerticallyThenHorizontally() throws Exception {
        // Red is 2048 by 1000 and blue is 100 by 100. The vertical stitch is expected 1024 wide,
        // so red scales by half to 1024 by 500 and blue grows to 1024 by 1024. That gives a height
        // of 500 + 1024 = 1524.
        OriActivity.listPath = new ArrayList<>(Arrays.asList(png("red", 2048, 1000, Color.RED),
                png("blue", 100, 100, Color.BLUE)));
        TestMediaStore.install();
        OriActivity a = Robolectric.buildActivity(OriActivity.class).setup().get();
        SubsamplingScaleImageView view = a.findViewById(R.id.mySubImgView);
        waitFor(() -> view.getSWidth() > 0);
        assertEquals(1024, view.getSWidth());
        assertEquals(500 + 1024, view.getSHeight());
        a.findViewById(R.id.ivOriSave).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(TestMediaStore.inserted().get(0).getPath());
        assertEquals(1024, saved.getWidth());
        // In the saved picture, y 250 falls inside the red part (rows 0 to 499) and y 1000 inside
        // the blue part that starts at row 500.
        assertEquals(Color.RED, saved.getPixel(512, 250));
        assertEquals(Color.BLUE, saved.getPixel(512, 1000));

        // The change button switches to a horizontal join at height 1000. Red keeps 2048 by 1000
        // and blue grows to 1000 by 1000, so the width is 3048.
        a.findViewById(R.id.ivChange).performClick();
        waitFor(() -> view.getSHeight() == 1000);
        assertEquals(2048 + 1000, view.getSWidth());
    }

    @Test
    public void stitchWithAPictureThatDoesNotDecodeEnds() throws Exception {
        // The second path has no file. The latest dialog must stop showing anyway, so the screen
        // does not stay blocked.
        OriActivity.listPath = new ArrayList<>(Arrays.asList(png("red", 100, 100, Color.RED),
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.png").getPath()));
        Robolectric.buildActivity(OriActivity.class).setup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void puzzleLeavesOutAPictureThatDoesNotLoad() throws Exception {
        // The first path has no file, yet the view must still draw the red picture at its top-left
        // pixel.
        PuzzleActivity.listPath = new ArrayList<>(Arrays.asList(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.png").getPath(), png("r", 60, 60, Color.RED)));
        PuzzleView view = Robolectric.buildActivity(PuzzleActivity.class).setup().get().findViewById(R.id.myPuzzleView);
        waitFor(() -> view.getWidth() > 0 && pixel(view, 2, 2) == Color.RED);
    }

    @Test
    public void puzzleOffersLayoutsForCountSwitchesLayoutAndLines() throws Exception {
        PuzzleActivity.listPath = new ArrayList<>(Arrays.asList(png("r", 60, 60, Color.RED),
                png("g", 60, 60, Color.GREEN), png("b", 60, 60, Color.BLUE)));
        PuzzleActivity a = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        PuzzleView view = a.findViewById(R.id.myPuzzleView);
        RecyclerView layouts = a.findViewById(R.id.rvPuzzleList);
        PuzzleLayoutAdapter adapter = (PuzzleLayoutAdapter) layouts.getAdapter();
        int slant = -1;
        // Every offered layout must have three cells, one per picture. The loop records the first
        // NumberSlantLayout; if there is none, slant stays -1 and clickItem fails on it.
        for (int i = 0; i < adapter.layouts.size(); i++) {
            PuzzleLayout layout = adapter.layouts.get(i);
            assertEquals(3, layout.getCells().size());
            if (slant < 0 && layout instanceof NumberSlantLayout) {
                slant = i;
            }
        }
        // The first draw, with red at the top-left, is kept as the baseline for the default
        // layout.
        waitFor(() -> view.getWidth() > 0 && pixel(view, 2, 2) == Color.RED);
        Bitmap straight = drawn(view);

        // The slant layout must change the rendering and the selection, while red stays at the
        // top-left.
        clickItem(layouts, slant);
        assertFalse(straight.sameAs(drawn(view)));
        assertEquals(slant, adapter.selectedPosition);
        assertEquals(Color.RED, pixel(view, 2, 2));
        // The selected row's holder, recycled for row 0, still selects row 0 when tapped.
        RecyclerView.ViewHolder recycled = layouts.findViewHolderForAdapterPosition(slant);
        // Rebinding the holder to position 0 and tapping it must select position 0 and restore the
        // baseline rendering exactly.
        adapter.onBindViewHolder(recycled, 0);
        recycled.itemView.performClick();
        assertEquals(0, adapter.selectedPosition);
        assertTrue(straight.sameAs(drawn(view)));

        a.findViewById(R.id.ivBorder).performClick();
        RecyclerView colors = a.findViewById(R.id.rvBorderList);
        // Border colour 3 must paint pixel (2,2). Picking item 0 afterwards must bring back the
        // red picture at that pixel.
        clickItem(colors, 3);
        assertEquals(Color.parseColor("#3A52BD"), pixel(view, 2, 2));
        clickItem(colors, 0);
        assertEquals(Color.RED, pixel(view, 2, 2));
    }
}
