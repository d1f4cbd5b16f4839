/*
 * Creates an ActivityPicMosaicBinding from an inflated root. The static table gives each of ten
 * view ids a slot, and mapBindings returns an array holding those views with the root in slot 0.
 * The private constructor casts each slot into the base class, so an id, its slot number and its
 * cast must agree. mDirtyFlags, read and written under this object's monitor, tracks whether a
 * rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shimei.top.R;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicMosaicBindingImpl extends ActivityPicMosaicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 are the indexes read in the private constructor. For example, R.id.sbBrush
        // maps to 7, and bindings[7] is passed as the brush SeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicMosaicBack, 1);
        sViewsWithIds.put(R.id.ivPicMosaicSave, 2);
        sViewsWithIds.put(R.id.rlMosaicSave, 3);
        sViewsWithIds.put(R.id.ivPicMosaicImg, 4);
        sViewsWithIds.put(R.id.mosaicPaintView, 5);
        sViewsWithIds.put(R.id.rvPicMosaicList, 6);
        sViewsWithIds.put(R.id.sbBrush, 7);
        sViewsWithIds.put(R.id.sbEraser, 8);
        sViewsWithIds.put(R.id.ivPicMosaicBrush, 9);
        sViewsWithIds.put(R.id.ivPicMosaicEraser, 10);
    }

    /**
     * The initial value -1 has every bit set and marks the binding dirty. The constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicMosaicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size: the root slot plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds (0 is the root)
    private ActivityPicMosaicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. Slot 3, the
        // rlMosaicSave layout, sits between the MosaicPaintView in slot 5 and the list in slot 6.
        // A view of another type under a mapped id throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[10],
                (ImageViewTouch) bindings[4], (ImageView) bindings[2], (MosaicPaintView) bindings[5],
                (StkRelativeLayout) bindings[3], (StkRecycleView) bindings[6], (SeekBar) bindings[7],
                (SeekBar) bindings[8]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view. invalidateAll then
        // marks the binding dirty and asks for the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No data is bound to any view, so executing only clears the pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings sets the flag
            // to 0.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }
}
