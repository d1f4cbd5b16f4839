/*
 * Connects the analog-camera screen's inflated layout, a relative-layout root holding a camera
 * view, brightness seek bar, control buttons and a filter panel with its list, to its base class's
 * typed fields. Seventeen view IDs get fixed slots, the public constructor gathers the views into
 * an array, and the private constructor casts each slot into the base fields. Since no variables
 * or observed fields exist, binding only clears a dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shimei.top.R;

public class ActivityAnalogCameraBindingImpl extends ActivityAnalogCameraBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root; the IDs here fill slots 1 to 17 in the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.sbBrightness, 2);
        sViewsWithIds.put(R.id.tvCameraTipText, 3);
        sViewsWithIds.put(R.id.tvCameraDelayText, 4);
        sViewsWithIds.put(R.id.ivCameraBack, 5);
        sViewsWithIds.put(R.id.llBottomMain, 6);
        sViewsWithIds.put(R.id.ivCameraBrightness, 7);
        sViewsWithIds.put(R.id.ivCameraReversal, 8);
        sViewsWithIds.put(R.id.ivCameraDelay, 9);
        sViewsWithIds.put(R.id.ivCameraFlash, 10);
        sViewsWithIds.put(R.id.ivCameraPicture, 11);
        sViewsWithIds.put(R.id.rlCameraStart, 12);
        sViewsWithIds.put(R.id.ivCameraStart, 13);
        sViewsWithIds.put(R.id.ivCameraFilter, 14);
        sViewsWithIds.put(R.id.llFilter, 15);
        sViewsWithIds.put(R.id.ivFilterBack, 16);
        sViewsWithIds.put(R.id.rvFilterList, 17);
    }

    public ActivityAnalogCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus seventeen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityAnalogCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the camera view at slot 1
        // leads and the text view at slot 3 ends the list.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (stark.common.basic.view.RoundImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[15]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[12]
            , (stark.common.basic.view.container.StkRecycleView) bindings[17]
            , (android.widget.SeekBar) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        // The root is a relative layout here; its marker tag was just cleared, and this stores the
        // binding on it so it can be fetched from the view.
        setRootTag(root);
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
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
