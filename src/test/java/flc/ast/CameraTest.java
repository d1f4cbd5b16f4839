/*
 * Robolectric tests for the analog and comic camera screens, driven as a user would drive them.
 * Each test opens a screen from the home screen and taps controls through the data binding. It
 * then checks the CameraView state, icons, tips and toasts. Camera output is injected with
 * TestCameraDevice, saving goes to the test media store, and time-based behaviour is checked by
 * advancing the main looper's clock. Helpers cover opening a screen, polling for background work,
 * comparing drawables and reading the latest toast.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity4MainProcess;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.TestCameraDevice;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.shimei.top.R;
import com.stark.camera.kit.filter.customfilter.CartoonFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.AnalogCameraActivity;
import flc.ast.activity.ComicCameraActivity;
import flc.ast.activity.PreviewActivity;
import flc.ast.adapter.CameraFilterAdapter;
import flc.ast.databinding.ActivityAnalogCameraBinding;
import flc.ast.databinding.ActivityComicCameraBinding;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens Home's entry (0 analog, 1 comic) and starts the screen it asks for. */
    private <T extends Activity> T openFromHome(int entry, Class<T> cls) {
        // setup() takes the home activity through create, start, resume and visible, so its entry
        // list is laid out and clickable.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.entryList.getChildAt(entry).performClick();
        // The click only records a start request. The target activity is then built from that same
        // intent, so whatever the intent carries reaches it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling the main looper runs the work the new screen posted during setup.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 20 ms sleeps, about 4 seconds in all. The main looper is
        // idled each round so callbacks posted from other threads get run. The final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shows(ImageView v, int res) {
        // Drawables loaded from the same resource share a constant state, so comparing the states
        // by identity shows which icon is set.
        return v.getDrawable().getConstantState() == v.getContext().getDrawable(res).getConstantState();
    }

    private static String lastToast() {
        // Reads the platform message text view inside the latest toast's view, so that toast must
        // have been built with a view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message))
                .getText().toString();
    }

    @Test
    public void analogControlsDriveTheCameraView() throws Exception {
        // Permissions granted up front mean opening the screen starts no permission request
        // activity; the denied test below shows the other path.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        TestMediaStore.install();
        File newest = new File(app.getFilesDir(), "newest.png");
        try (FileOutputStream out = new FileOutputStream(newest)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestMediaStore.addImage(newest.getPath(), 100);
        AnalogCameraActivity a = openFromHome(0, AnalogCameraActivity.class);
        ActivityAnalogCameraBinding b = a.mDataBinding;
        CameraView camera = b.cameraView;
        // When permission is granted, the analog screen starts in picture mode with audio off.
        assertEquals(Mode.PICTURE, camera.getMode());
        assertEquals(Audio.OFF, camera.getAudio());
        // The thumbnail shows the device's newest picture.
        waitFor(() -> b.ivCameraPicture.getDrawable() != null);

        // The flash toggles between torch and off, and the icon follows each state.
        b.ivCameraFlash.performClick();
        assertEquals(Flash.TORCH, camera.getFlash());
        assertTrue(shows(b.ivCameraFlash, R.drawable.ashanguangdendak));
        b.ivCameraFlash.performClick();
        assertEquals(Flash.OFF, camera.getFlash());
        assertTrue(shows(b.ivCameraFlash, R.drawable.ashanguangdengb));

        b.ivCameraReversal.performClick();
        assertEquals(Facing.FRONT, camera.getFacing());

        // Nine filters: the eight Filters, then the cartoon one; a tap moves the mark.
        b.ivCameraFilter.performClick();
        assertEquals(View.VISIBLE, b.llFilter.getVisibility());
        CameraFilterAdapter adapter = (CameraFilterAdapter) b.rvFilter.getAdapter();
        assertEquals(9, adapter.getItemCount());
        // Advancing the clock lets the recycler view lay out its rows, so the holder at position 2
        // exists to be clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        b.rvFilter.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(adapter.getItem(2).isSelect());
        assertFalse(adapter.getItem(0).isSelect());
        // Item 2 maps to the third entry of Filters. Classes are compared because each newInstance
        // call creates a new object.
        assertEquals(Filters.values()[2].newInstance().getClass(), camera.getFilter().getClass());
        // Position 8 may lie off screen, so it is scrolled to and laid out before its holder is
        // looked up.
        b.rvFilter.scrollToPosition(8);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        b.rvFilter.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertTrue(camera.getFilter() instanceof CartoonFilter);

        // Tapping the thumbnail opens the album screen.
        b.ivCameraPicture.performClick();
        assertEquals(AlbumActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void analogTimerCyclesAndCountsDownBeforeTheShot() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityAnalogCameraBinding b = openFromHome(0, AnalogCameraActivity.class).mDataBinding;
        // Icons and tips are listed in the order the taps cycle through them: index i is the state
        // after tap i+1.
        int[] icons = {R.drawable.adingshi3s, R.drawable.adingshi5, R.drawable.adinshib};
        int[] tips = {R.string.delay_open1, R.string.delay_open2, R.string.delay_close};
        for (int i = 0; i < 3; i++) {
            b.ivCameraDelay.performClick();
            assertTrue(shows(b.ivCameraDelay, icons[i]));
            assertEquals(View.VISIBLE, b.tvShotTip.getVisibility());
            assertEquals(b.getRoot().getContext().getString(tips[i]), b.tvShotTip.getText().toString());
            // The tip hides again within 600 ms of the tap.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(View.GONE, b.tvShotTip.getVisibility());
        }
        // A fourth tap wraps the cycle back to the first state, whose countdown starts at 3 as
        // asserted below.
        b.ivCameraDelay.performClick();
        b.ivCameraStart.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.tvCountDown.getVisibility());
        assertEquals("3", b.tvCountDown.getText().toString());
        // A second tap during the countdown starts no second one.
        b.ivCameraStart.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", b.tvCountDown.getText().toString());
        // Two more seconds take the countdown past its end, and the countdown view is then hidden.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, b.tvCountDown.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void analogPictureOpensPreviewAtScreenSizeAndSaves() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TestMediaStore.install();
        AnalogCameraActivity a = openFromHome(0, AnalogCameraActivity.class);
        // The screen size in pixels comes from the resources' display metrics; the preview bitmap
        // must fit inside it.
        int screenW = app.getResources().getDisplayMetrics().widthPixels;
        int screenH = app.getResources().getDisplayMetrics().heightPixels;
        // Decoded within the screen size (the library decodes at a power-of-two fraction).
        int w = screenW * 2, h = screenH * 2;
        // The source is twice the screen size in each dimension, so it can only fit the screen if
        // decoding scales it down.
        Bitmap src = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The bytes are delivered through the view's callbacks as a JPEG of the declared size. The
        // preview screen then starts asynchronously, hence the polling wait.
        TestCameraDevice.picture(a.mDataBinding.cameraView, jpeg.toByteArray(), w, h);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The decoded bitmap is handed over through a static field on the preview screen, not
        // through the intent.
        Bitmap shown = PreviewActivity.resultImg;
        assertTrue(shown.getWidth() <= screenW && shown.getHeight() <= screenH);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // The preview must show that same bitmap object, not a copy.
        assertSame(shown, ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.ivPreviewImg))
                .getDrawable()).getBitmap());

        // Saving must show the success toast and write exactly one image, at the width that was
        // shown.
        preview.findViewById(R.id.tvPreviewSave).performClick();
        assertEquals(app.getString(R.string.save_success), lastToast());
        assertEquals(1, TestMediaStore.count("images"));
        Bitmap saved = BitmapFactory.decodeFile(TestMediaStore.inserted().get(0).getPath());
        assertEquals(shown.getWidth(), saved.getWidth());
    }

    @Test
    public void analogDeniedCameraShowsToastAndLeavesCameraUnset() {
        // No permission is granted in this test, so opening the screen starts the permission
        // request screen as its next activity.
        AnalogCameraActivity a = openFromHome(0, AnalogCameraActivity.class);
        // blankj asks through its own screen; the user denies there.
        Activity asking = Robolectric.buildActivity(UtilsTransActivity4MainProcess.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // A request code of 1 and a single denied camera result are fed straight to the asking
        // activity.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_permission), lastToast());
        // Audio is still not OFF, which shows the camera setup that sets it OFF never ran.
        assertTrue(a.mDataBinding.cameraView.getAudio() != Audio.OFF);
    }

    @Test
    public void comicVideoModeRecordsWithTimerAndCopiesTheVideo() throws Exception {
        // RECORD_AUDIO is also granted, since video mode turns audio on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TestMediaStore.install();
        ComicCameraActivity a = openFromHome(1, ComicCameraActivity.class);
        ActivityComicCameraBinding b = a.mDataBinding;
        CameraView camera = b.cameraView;

        // Switching to video sets video mode, turns audio on and changes the mode label.
        b.tvCameraVideo.performClick();
        assertEquals(Mode.VIDEO, camera.getMode());
        assertEquals(Audio.ON, camera.getAudio());
        assertEquals(app.getString(R.string.shoot_video), b.tvCameraMode.getText().toString());

        b.ivCameraStart.performClick();
        // The recording start event is injected through the callbacks, and the recording bar is
        // checked after the main looper has run.
        TestCameraDevice.recording(camera, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.llCameraRecord.getVisibility());
        assertEquals(View.GONE, b.llCameraFunction.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The timer shows elapsed time as mm:ss and advances by one each second.
        assertEquals("00:01", b.tvRecordTime.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:02", b.tvRecordTime.getText().toString());

        TestCameraDevice.recording(camera, false);
        // After the end event, the time resets to 00:00 and the bar hides. The 2-second wait also
        // shows that the timer no longer counts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00", b.tvRecordTime.getText().toString());
        assertEquals(View.GONE, b.llCameraRecord.getVisibility());

        File video = new File(app.getFilesDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // The result file's bytes must be copied into the media store's video collection
        // unchanged.
        TestCameraDevice.video(camera, video);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, TestMediaStore.count("video"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(TestMediaStore.inserted().get(0).toPath()));
    }
}
