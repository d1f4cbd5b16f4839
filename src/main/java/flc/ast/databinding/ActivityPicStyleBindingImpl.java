/*
 * Builds an ActivityPicStyleBinding from an inflated root. Five view ids are mapped to slots, and
 * mapBindings collects the views with the root in slot 0. The private constructor casts the slots
 * into the base fields. A dirty flag under this object's monitor tracks pending rebinds, and
 * executeBindings only resets it.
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

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPicStyleBindingImpl extends ActivityPicStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers are the indexes used below. For example, R.id.rvStyleList maps to 3,
        // which is cast to StkRecycleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicStyleBack, 1);
        sViewsWithIds.put(R.id.ivPicStyleImg, 2);
        sViewsWithIds.put(R.id.rvStyleList, 3);
        sViewsWithIds.put(R.id.ivImgCompare, 4);
        sViewsWithIds.put(R.id.ivSavePicture, 5);
    }

    /**
     * Begins at -1 with all bits set, marking the binding dirty. The constructor's invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is one root slot plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds (0 is the root)
    private ActivityPicStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in field order: 4 (compare), 1 (back), 2 (image), 5 (save), 3 (list). The four
        // ImageView slots could be swapped without a compile error.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[5], (StkRecycleView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, then asks for the first executeBindings through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so executing only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, the flag is 1 after invalidateAll, so this returns true, and 0 after
            // executeBindings, so it returns false.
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
        // Requested outside the lock that guards the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
