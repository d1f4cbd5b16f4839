/*
 * Builds an ActivityOriBinding from an already inflated root view. A static id table tells
 * ViewDataBinding.mapBindings which views to collect, and the private constructor casts them into
 * the base fields. A single dirty flag records whether a rebind is pending. No variables or
 * observable fields are bound, so executeBindings does nothing but clear that flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.shimei.top.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityOriBindingImpl extends ActivityOriBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The numbers 1 to 5 fix which array
        // index each cast in the private constructor reads, so changing one here means changing
        // the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOriBack, 1);
        sViewsWithIds.put(R.id.ivOriSave, 2);
        sViewsWithIds.put(R.id.rlSaveImg, 3);
        sViewsWithIds.put(R.id.mySubImgView, 4);
        sViewsWithIds.put(R.id.ivChange, 5);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll sets it to 1. executeBindings then lowers it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityOriBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: slot 0 for the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds (0 is the root)
    private ActivityOriBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. Slot 5, the
        // ivChange view, comes first. A view of another widget type under one of these ids fails
        // here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2],
                (SubsamplingScaleImageView) bindings[4], (StkRelativeLayout) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so it can be found again from the view.
        // invalidateAll then marks the binding dirty and asks for the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is set to 1 by invalidateAll and cleared by executeBindings, so this
            // reports true only between those two calls.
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
        // Called outside the synchronized block, so the lock is held only while the flag is
        // written.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
