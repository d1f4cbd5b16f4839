/*
 * Test helper placed in the camera library's package so it can reach the view's package-private
 * callbacks. It builds picture and video result stubs, or recording start and end events, and
 * pushes them through those callbacks the way a camera device's output would arrive.
 */
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;

/**
 * Hands what a camera device would deliver to a CameraView's listeners, through the view's own
 * dispatch (results have package-private constructors).
 */
public class TestCameraDevice {

    public static void picture(CameraView view, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.size = new Size(width, height);
        // The format is always JPEG, so callers must pass JPEG-encoded bytes along with the size
        // they declare.
        stub.format = PictureFormat.JPEG;
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }

    public static void video(CameraView view, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = file;
        view.mCameraCallbacks.dispatchOnVideoTaken(stub);
    }

    public static void recording(CameraView view, boolean start) {
        if (start) {
            view.mCameraCallbacks.dispatchOnVideoRecordingStart();
        } else {
            view.mCameraCallbacks.dispatchOnVideoRecordingEnd();
        }
    }
}
