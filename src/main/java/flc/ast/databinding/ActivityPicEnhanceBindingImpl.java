/*
 * Creates the binding for an image enhancement screen from an inflated root. Five ImageView ids
 * are mapped to slots 1 to 5, and mapBindings collects them with the root in slot 0. The private
 * constructor casts the slots into the base class fields. A dirty flag under this object's lock
 * tracks pending rebinds, and executeBindings only resets it.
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

public class ActivityPicEnhanceBindingImpl extends ActivityPicEnhanceBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here are the indexes the private constructor reads. R.id.ivImgCompare
        // maps to 4, so that view comes from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicEnhanceBack, 1);
        sViewsWithIds.put(R.id.ivPicEnhanceImg, 2);
        sViewsWithIds.put(R.id.ivReplacePicture, 3);
        sViewsWithIds.put(R.id.ivImgCompare, 4);
        sViewsWithIds.put(R.id.ivSavePicture, 5);
    }

    /**
     * Begins at -1, with all bits set, and the constructor's invalidateAll sets it to 1 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicEnhanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers slot 0 for the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds (0 is the root)
    private ActivityPicEnhanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not numeric order: 4, 1, 2, 3, 5.
        // Swapping two of them would still compile because they are all ImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[5]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be retrieved from the view. invalidateAll
        // then asks for the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is all that executing the bindings
            // does.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while the flag is nonzero. For example, it is 1 after
            // invalidateAll and 0 after executeBindings.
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
        // The rebind request is made outside the lock that guards the flag.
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
