/*
 * Creates the binding for an image repair screen from an inflated root. Six view ids map to slots
 * 1 to 6, and mapBindings collects those views with the root in slot 0. The private constructor
 * casts each slot into the base class, so table entries and casts have to match. The only mutable
 * state is a dirty flag guarded by this object's monitor.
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

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPicRepairBindingImpl extends ActivityPicRepairBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // For example, R.id.event1Container maps to slot 2, and bindings[2] is cast to
        // StkEvent1Container below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicRepairBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.ivPicRepairImg, 3);
        sViewsWithIds.put(R.id.ivReplacePicture, 4);
        sViewsWithIds.put(R.id.ivImgCompare, 5);
        sViewsWithIds.put(R.id.ivSavePicture, 6);
    }

    /**
     * The initial -1 has all bits set, so the binding counts as dirty until invalidateAll sets the
     * flag to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicRepairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds (0 is the root)
    private ActivityPicRepairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: 2, 5, 1, 3, 4, 6. Five of them are
        // ImageView, so a swap would still compile but would wire the wrong view.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (ImageView) bindings[5],
                (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Registers the binding on the root view, then asks for the first executeBindings through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so executing the bindings only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while the flag is nonzero. For example, it is 1 after invalidateAll and
            // 0 after executeBindings.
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
        // Called outside the synchronized block that guards the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so field changes never make the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
