/*
 * Connects the comic-camera screen's inflated layout to typed view fields: a camera view,
 * brightness seek bar, flash, reversal and filter buttons, picture, mode and video text views, and
 * a video log row with its count. Eighteen view IDs get fixed slots, the public constructor
 * gathers the views into an array, and the private constructor casts each slot into the base
 * fields. With no variables or observed fields, binding just clears a dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shimei.top.R;

public class ActivityComicCameraBindingImpl extends ActivityComicCameraBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root; each ID names the index that mapBindings fills with that
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCameraBack, 1);
        sViewsWithIds.put(R.id.ivCameraFlash, 2);
        sViewsWithIds.put(R.id.ivCameraBrightness, 3);
        sViewsWithIds.put(R.id.ivCameraReversal, 4);
        sViewsWithIds.put(R.id.event1Container, 5);
        sViewsWithIds.put(R.id.cameraView, 6);
        sViewsWithIds.put(R.id.sbBrightness, 7);
        sViewsWithIds.put(R.id.llBottomMain, 8);
        sViewsWithIds.put(R.id.llCameraType, 9);
        sViewsWithIds.put(R.id.tvCameraPicture, 10);
        sViewsWithIds.put(R.id.tvCameraMode, 11);
        sViewsWithIds.put(R.id.tvCameraVideo, 12);
        sViewsWithIds.put(R.id.llVideoLog, 13);
        sViewsWithIds.put(R.id.tvVideoNum, 14);
        sViewsWithIds.put(R.id.ivCameraPicture, 15);
        sViewsWithIds.put(R.id.rlCameraStart, 16);
        sViewsWithIds.put(R.id.ivCameraStart, 17);
        sViewsWithIds.put(R.id.ivCameraFilter, 18);
    }

    public ActivityComicCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus eighteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityComicCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order: the camera view at
        // slot 6 comes first and the video count at slot 14 last.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[6]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.RoundImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[9]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[13]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[16]
            , (android.widget.SeekBar) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so clearing the flag is all the work.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
