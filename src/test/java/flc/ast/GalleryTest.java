/*
 * Robolectric tests of the album of device pictures, the gallery of the app's own drawings and the
 * picture detail screen. Album content comes from the test media store. Drawings are empty files
 * in myDrawWorks under the internal files path, each with a set modification time, so ordering can
 * be checked without decoding any image. Lists are read through their BaseQuickAdapter data.
 * Opening an item is checked through ImgDetailActivity's static path and isLocal fields, with
 * isLocal true for media store pictures and false for saved drawings.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shimei.top.R;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.ImgDetailActivity;
import flc.ast.activity.MyGalleryActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Each round moves the looper clock 50 ms and sleeps 20 ms of real time, for up to 100 rounds;
     * the assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Album items are SelectMediaEntity objects and gallery items are plain path strings; an item
     * of any other type would throw a ClassCastException.
     */
    private static List<String> paths(RecyclerView list) {
        List<String> paths = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            paths.add(item instanceof SelectMediaEntity ? ((SelectMediaEntity) item).getPath() : (String) item);
        }
        return paths;
    }

    private static File work(String name, long modified) throws Exception {
        File file = new File(PathUtils.getInternalAppFilesPath() + "/myDrawWorks", name);
        file.getParentFile().mkdirs();
        // The file must be newly created, so a leftover file with the same name fails the test.
        // The modification time set next is the sort key the gallery is checked against.
        assertTrue(file.createNewFile());
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void albumListsImagesNewestFirstAndOpensDetail() throws Exception {
        TestMediaStore.install();
        ActivityController<AlbumActivity> empty = Robolectric.buildActivity(AlbumActivity.class).setup();
        View noData = empty.get().findViewById(R.id.tvAlbumNoData);
        // The album first loads from an empty store, so the no-data text must turn visible once
        // loading ends.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);

        // The images are added out of order with times 200, 300 and 100, so newest first gives c,
        // b, a.
        TestMediaStore.addImage("/sdcard/DCIM/b.jpg", 200);
        TestMediaStore.addImage("/sdcard/DCIM/c.jpg", 300);
        TestMediaStore.addImage("/sdcard/DCIM/a.jpg", 100);
        // The test relies on the album reloading on resume, picking up the three new images
        // without a new activity.
        empty.pause().resume();
        RecyclerView list = empty.get().findViewById(R.id.rvPicList);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg"), paths(list));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, noData.getVisibility());

        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 1 holds b.jpg; tapping it must start the detail screen with that path and
        // isLocal set to true.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ImgDetailActivity.class.getName(),
                shadowOf(empty.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/sdcard/DCIM/b.jpg", ImgDetailActivity.path);
        assertTrue(ImgDetailActivity.isLocal);
    }

    @Test
    public void myGalleryListsWorksNewestFirstAndDeletes() throws Exception {
        MyGalleryActivity emptyGallery = Robolectric.buildActivity(MyGalleryActivity.class).setup().get();
        // With no saved files, the gallery shows its no-data text and hides the list.
        assertEquals(View.VISIBLE, emptyGallery.findViewById(R.id.tvRecordNoData).getVisibility());
        assertEquals(View.GONE, emptyGallery.findViewById(R.id.rvRecordList).getVisibility());

        // The files are created out of order with times 1, 3 and 2 million ms. The list is read
        // right after setup without waiting, so the gallery is expected to fill it synchronously,
        // newest first.
        File old = work("1.png", 1_000_000L);
        File newest = work("3.png", 3_000_000L);
        File middle = work("2.png", 2_000_000L);
        MyGalleryActivity gallery = Robolectric.buildActivity(MyGalleryActivity.class).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rvRecordList);
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), old.getPath()), paths(list));

        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Deleting the middle item must remove its file from disk and leave the other two in their
        // order.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivMyWorksItemDelete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(middle.exists());
        assertEquals(Arrays.asList(newest.getPath(), old.getPath()), paths(list));

        // After the delete, position 0 holds the newest drawing; it opens with isLocal set to
        // false.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(newest.getPath(), ImgDetailActivity.path);
        assertFalse(ImgDetailActivity.isLocal);
    }

    @Test
    public void detailDeletesSavedWorkAndFinishes() throws Exception {
        File file = work("w.png", 1_000L);
        ImgDetailActivity.path = file.getPath();
        // With isLocal false, delete must remove the file directly and finish the screen.
        ImgDetailActivity.isLocal = false;
        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class).setup().get();
        detail.findViewById(R.id.ivDetailDelete).performClick();
        waitFor(detail::isFinishing);
        assertFalse(file.exists());
    }

    @Test
    public void detailMediaStoreDeleteFinishesOnlyOnOk() {
        TestMediaStore.install();
        TestMediaStore.addImage("/sdcard/DCIM/x.jpg", 100);
        ImgDetailActivity.path = "/sdcard/DCIM/x.jpg";
        // With isLocal true, delete goes through an IntentSender request and waits for its result
        // instead of deleting at once.
        ImgDetailActivity.isLocal = true;
        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class).setup().get();
        detail.findViewById(R.id.ivDetailDelete).performClick();
        ShadowActivity.IntentSenderRequest request = shadowOf(detail).getLastIntentSenderRequest();
        assertEquals(detail.REQUEST_CODE_DELETE_IMAGE, request.requestCode);

        // A cancelled result must leave the screen open; only RESULT_OK finishes it.
        detail.onActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        assertFalse(detail.isFinishing());
        detail.onActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }
}
