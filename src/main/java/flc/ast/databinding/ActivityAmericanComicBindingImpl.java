/*
 * Connects the American-comic screen's inflated layout to its base class's typed fields, including
 * a GPU image view, a seek bar and a styled text view. Eight view IDs get fixed slots, the public
 * constructor gathers the views into an array, and the private constructor casts each into the
 * base fields. No variables or observed fields exist, so the dirty flag is the only state.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shimei.top.R;

public class ActivityAmericanComicBindingImpl extends ActivityAmericanComicBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to the array index the view is stored at; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAmericanComicBack, 1);
        sViewsWithIds.put(R.id.gpuImgView, 2);
        sViewsWithIds.put(R.id.ivAmericanComicImg, 3);
        sViewsWithIds.put(R.id.tvCameraPicture, 4);
        sViewsWithIds.put(R.id.sbProgress, 5);
        sViewsWithIds.put(R.id.ivReplacePicture, 6);
        sViewsWithIds.put(R.id.ivImgCompare, 7);
        sViewsWithIds.put(R.id.ivSavePicture, 8);
    }

    public ActivityAmericanComicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityAmericanComicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, so slot 2 goes first and slot 4, the
        // text view, comes last.
        super(bindingComponent, root, 0
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[4]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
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
        // No fields are observed, so no change is ever reported.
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
