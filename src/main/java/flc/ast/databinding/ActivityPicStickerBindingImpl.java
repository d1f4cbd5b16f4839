/*
 * Builds an ActivityPicStickerBinding from an inflated root. The static table gives six view ids
 * their slots, and mapBindings returns the views in an array with the root in slot 0. The private
 * constructor casts each slot into the base class, so ids, slot numbers and casts have to agree. A
 * single dirty flag, read and written under this object's monitor, is the binding's only mutable
 * state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shimei.top.R;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicStickerBindingImpl extends ActivityPicStickerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 are the indexes read by the private constructor. For example,
        // R.id.ivStickerView maps to 5, which is cast to StickerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicStickerBack, 1);
        sViewsWithIds.put(R.id.ivPicStickerSave, 2);
        sViewsWithIds.put(R.id.rlSaveImg, 3);
        sViewsWithIds.put(R.id.ivPicStickerImg, 4);
        sViewsWithIds.put(R.id.ivStickerView, 5);
        sViewsWithIds.put(R.id.rvStickerList, 6);
    }

    /**
     * Starts at -1 with all bits set, which marks the binding dirty, and the constructor's
     * invalidateAll changes it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array length: the root slot plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds (0 is the root)
    private ActivityPicStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slots 1, 4, 2, 5, 3, 6. Each cast is
        // checked at run time, so a mapped id on another widget type throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageViewTouch) bindings[4],
                (ImageView) bindings[2], (StickerView) bindings[5], (StkRelativeLayout) bindings[3],
                (StkRecycleView) bindings[6]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view. invalidateAll then
        // asks for the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No data is bound, so executing only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while the flag is nonzero, from construction or invalidateAll until the
            // next executeBindings.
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
        // The rebind is requested after the lock on the flag is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
