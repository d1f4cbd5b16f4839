/*
 * Holds the comic camera screen's eighteen views as final fields, which a concrete subclass fills
 * once through the constructor. Beside the CameraView preview sit an StkEvent1Container, image
 * controls, three linear rows, a relative row, a SeekBar, three SuperTextViews and a plain
 * TextView. No listener, state or camera call lives here, so every behaviour belongs to the code
 * holding the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the comic camera screen views, in the order the subclass passes them.
 */
public abstract class ActivityComicCameraBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivCameraBack;
    @NonNull
    public final ImageView ivCameraBrightness;
    @NonNull
    public final ImageView ivCameraFilter;
    @NonNull
    public final ImageView ivCameraFlash;
    @NonNull
    public final RoundImageView ivCameraPicture;
    @NonNull
    public final ImageView ivCameraReversal;
    @NonNull
    public final ImageView ivCameraStart;
    @NonNull
    public final StkLinearLayout llBottomMain;
    @NonNull
    public final StkLinearLayout llCameraFunction;
    @NonNull
    public final StkLinearLayout llCameraRecord;
    @NonNull
    public final StkRelativeLayout rlCameraStart;
    @NonNull
    public final SeekBar sbCameraBrightness;
    @NonNull
    public final SuperTextView tvCameraMode;
    @NonNull
    public final SuperTextView tvCameraPicture;
    @NonNull
    public final SuperTextView tvCameraVideo;
    @NonNull
    public final TextView tvRecordTime;

    public ActivityComicCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView cameraView, StkEvent1Container event1Container, ImageView ivCameraBack,
            ImageView ivCameraBrightness, ImageView ivCameraFilter, ImageView ivCameraFlash,
            RoundImageView ivCameraPicture, ImageView ivCameraReversal, ImageView ivCameraStart,
            StkLinearLayout llBottomMain, StkLinearLayout llCameraFunction, StkLinearLayout llCameraRecord,
            StkRelativeLayout rlCameraStart, SeekBar sbCameraBrightness, SuperTextView tvCameraMode,
            SuperTextView tvCameraPicture, SuperTextView tvCameraVideo, TextView tvRecordTime) {
        // The base stores root and _localFieldCount. Each of the eighteen views is then assigned
        // once, which leaves the binding unchangeable after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.event1Container = event1Container;
        this.ivCameraBack = ivCameraBack;
        this.ivCameraBrightness = ivCameraBrightness;
        this.ivCameraFilter = ivCameraFilter;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraPicture = ivCameraPicture;
        this.ivCameraReversal = ivCameraReversal;
        this.ivCameraStart = ivCameraStart;
        this.llBottomMain = llBottomMain;
        this.llCameraFunction = llCameraFunction;
        this.llCameraRecord = llCameraRecord;
        this.rlCameraStart = rlCameraStart;
        this.sbCameraBrightness = sbCameraBrightness;
        this.tvCameraMode = tvCameraMode;
        this.tvCameraPicture = tvCameraPicture;
        this.tvCameraVideo = tvCameraVideo;
        this.tvRecordTime = tvRecordTime;
    }
}
