/*
 * Robolectric tests of the drawing screen, run with native graphics so that drawing a view into a
 * bitmap yields real pixels. Each test sets the screen's static inputs (imitation mode and
 * reference picture) before building the activity. It then drives the screen with synthetic drags
 * and clicks and checks rendered pixels or which drawable an icon shows. The tests cover pen
 * strokes with undo and redo, the eraser, shapes from the polygon picker, the reference toggle,
 * and saving to the app's files and the media store before Home opens.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.shimei.top.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import flc.ast.activity.DrawActivity;
import flc.ast.adapter.PolygonAdapter;
import flc.ast.databinding.ActivityDrawBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    /**
     * The static fields are set first because the activity reads them while it is built. Idling
     * the main looper afterwards runs work posted during setup, so sizes and listeners are ready
     * when the test acts.
     */
    private DrawActivity open(boolean imitation) {
        DrawActivity.isImitation = imitation;
        DrawActivity.img = R.drawable.amoren;
        DrawActivity a = Robolectric.buildActivity(DrawActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /**
     * Sends a down, a move at the midpoint and an up, 0, 10 and 20 ms apart. For example, a drag
     * from (20, y) to (120, y) passes through (70, y), the point the tests read back.
     */
    private static void drag(View v, float x1, float y1, float x2, float y2) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Draws the whole view into a new ARGB bitmap of the view's size and reads one pixel. Anything
     * the view leaves unpainted reads as Color.TRANSPARENT (0).
     */
    private static int pixel(View v, int x, int y) {
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        return bm.getPixel(x, y);
    }

    private static boolean shows(ImageView v, int res) {
        // Drawables loaded from the same resource share one constant state, so an identity
        // comparison tells which resource the image view currently shows.
        return v.getDrawable().getConstantState() == v.getContext().getDrawable(res).getConstantState();
    }

    @Test
    public void penDrawsUndoRedoFlipIconsAndEraserClears() {
        ActivityDrawBinding b = open(false).mDataBinding;
        View v = b.drawingView;
        // The stroke runs along the vertical middle of the view, so pixel (70, y) lies on it.
        int y = v.getHeight() / 2;
        drag(v, 20, y, 120, y);
        assertEquals(Color.BLACK, pixel(v, 70, y));
        assertTrue(shows(b.ivDrawRevocation, R.drawable.aqianche));

        // Undo removes the only stroke, so the same pixel must read transparent again, and both
        // the undo and redo icons change.
        b.ivDrawRevocation.performClick();
        assertEquals(Color.TRANSPARENT, pixel(v, 70, y));
        assertTrue(shows(b.ivDrawRevocation, R.drawable.aqianchejt));
        assertTrue(shows(b.ivDrawRecover, R.drawable.ahouche));

        b.ivDrawRecover.performClick();
        assertEquals(Color.BLACK, pixel(v, 70, y));
        assertTrue(shows(b.ivDrawRecover, R.drawable.achehuijt));

        // Once the eraser is picked, repeating the same drag over the restored stroke must clear
        // it.
        b.ivDrawEraser.performClick();
        drag(v, 20, y, 120, y);
        assertEquals(Color.TRANSPARENT, pixel(v, 70, y));
    }

    @Test
    public void chosenShapeIsDrawnBetweenDragPoints() {
        ActivityDrawBinding b = open(false).mDataBinding;
        b.ivDrawPolygon.performClick();
        // The looper is idled so that the picker's visibility change and list layout happen before
        // the list's holders are used.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.polygonLayout.getVisibility());
        // Picks the shape at position 1; only that item must then be selected and the one at
        // position 0 cleared.
        b.rvPolygon.findViewHolderForAdapterPosition(1).itemView.performClick();
        PolygonAdapter adapter = (PolygonAdapter) b.rvPolygon.getAdapter();
        assertTrue(adapter.getItem(1).isSelected());
        assertFalse(adapter.getItem(0).isSelected());

        View v = b.drawingView;
        // The drag's start and end points become opposite corners, (20,20) and (100,80); (60,50)
        // is the centre of that box.
        drag(v, 20, 20, 100, 80);
        // A rectangle's outline: its corners are drawn, its middle is not.
        assertEquals(Color.BLACK, pixel(v, 20, 20));
        assertEquals(Color.BLACK, pixel(v, 100, 20));
        assertEquals(Color.BLACK, pixel(v, 20, 80));
        assertEquals(Color.TRANSPARENT, pixel(v, 60, 50));
    }

    @Test
    public void imitationShowsReferenceAndToggleHidesAndShowsIt() {
        // In imitation mode the reference image starts visible with a drawable. Each tap on the
        // toggle flips the image between GONE and VISIBLE and swaps the toggle's icon.
        ActivityDrawBinding b = open(true).mDataBinding;
        assertEquals(View.VISIBLE, b.ivDrawImg.getVisibility());
        assertNotNull(b.ivDrawImg.getDrawable());
        b.ivShowImg.performClick();
        assertEquals(View.GONE, b.ivDrawImg.getVisibility());
        assertTrue(shows(b.ivShowImg, R.drawable.ayincang));
        b.ivShowImg.performClick();
        assertEquals(View.VISIBLE, b.ivDrawImg.getVisibility());
        assertTrue(shows(b.ivShowImg, R.drawable.axainxian));
    }

    @Test
    public void saveHidesReferenceWritesDrawingAndGoesHome() throws Exception {
        // Called before the activity opens so that the later inserted() check counts what this
        // save adds.
        TestMediaStore.install();
        DrawActivity a = open(true);
        ActivityDrawBinding b = a.mDataBinding;
        View v = b.drawingView;
        int y = v.getHeight() / 2;
        drag(v, 20, y, 120, y);

        b.ivDrawSave.performClick();
        // The reference is hidden at the moment save is clicked, so the stored picture holds only
        // the drawing.
        assertEquals(View.GONE, b.ivDrawImg.getVisibility());
        // First advances the looper clock by one second for delayed steps. Then it polls up to 100
        // times with 20 ms real sleeps, which gives work outside the main looper about two
        // seconds. If nothing is started, next stays null and the assertion below throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Exactly one file is expected in myDrawWorks and one media store entry. The saved file
        // keeps view coordinates, so the stroke's pixel (70, y) is black in it as well.
        File[] works = new File(a.getFilesDir(), "myDrawWorks").listFiles();
        assertEquals(1, works.length);
        assertEquals(1, TestMediaStore.inserted().size());
        Bitmap saved = BitmapFactory.decodeFile(works[0].getPath());
        assertEquals(Color.BLACK, saved.getPixel(70, y));
    }
}
