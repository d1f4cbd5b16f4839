/*
 * Holds the analog camera screen's seventeen views as final fields, which a concrete subclass
 * fills once through one long constructor. Image controls, a SeekBar, a recycler list, linear and
 * relative rows and two text views sit beside the CameraView preview. The class only stores these
 * views and adds no listener, state or camera call, so all behaviour belongs to the code that
 * holds the binding.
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
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the analog camera screen views, in the order the subclass passes them.
 */
public abstract class ActivityAnalogCameraBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCameraBrightness;
    @NonNull
    public final ImageView ivCameraDelay;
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
    public final ImageView ivFilterBack;
    @NonNull
    public final StkLinearLayout llBottomMain;
    @NonNull
    public final StkLinearLayout llFilter;
    @NonNull
    public final StkRelativeLayout rlCameraStart;
    @NonNull
    public final StkRecycleView rvFilter;
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final SuperTextView tvCountDown;
    @NonNull
    public final TextView tvShotTip;

    public ActivityAnalogCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView cameraView, ImageView ivBack, ImageView ivCameraBrightness, ImageView ivCameraDelay,
            ImageView ivCameraFilter, ImageView ivCameraFlash, RoundImageView ivCameraPicture,
            ImageView ivCameraReversal, ImageView ivCameraStart, ImageView ivFilterBack,
            StkLinearLayout llBottomMain, StkLinearLayout llFilter, StkRelativeLayout rlCameraStart,
            StkRecycleView rvFilter, SeekBar sbBrightness, SuperTextView tvCountDown, TextView tvShotTip) {
        // The base stores root and _localFieldCount. Each view is then assigned by parameter
        // position, and the ImageView parameters come in runs of five and three, so a swap inside
        // a run would compile and misplace views.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivCameraBrightness = ivCameraBrightness;
        this.ivCameraDelay = ivCameraDelay;
        this.ivCameraFilter = ivCameraFilter;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraPicture = ivCameraPicture;
        this.ivCameraReversal = ivCameraReversal;
        this.ivCameraStart = ivCameraStart;
        this.ivFilterBack = ivFilterBack;
        this.llBottomMain = llBottomMain;
        this.llFilter = llFilter;
        this.rlCameraStart = rlCameraStart;
        this.rvFilter = rvFilter;
        this.sbBrightness = sbBrightness;
        this.tvCountDown = tvCountDown;
        this.tvShotTip = tvShotTip;
    }
}
