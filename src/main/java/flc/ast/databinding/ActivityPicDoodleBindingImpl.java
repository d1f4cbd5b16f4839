/*
 * Creates an ActivityPicDoodleBinding from an inflated root. The static table maps eleven view ids
 * to slots, and mapBindings fills an array with the matching views. The private constructor casts
 * each slot into the base fields, so ids, slot numbers and casts have to stay in step. The long
 * mDirtyFlags, guarded by this object's monitor, is the only mutable state. invalidateAll raises
 * it, executeBindings clears it and hasPendingBindings reads it.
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
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.lanridor.drawingview.DrawingView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicDoodleBindingImpl extends ActivityPicDoodleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 11 and slot 0 is kept for the root. For example, R.id.sbBrush maps
        // to 8, so the brush SeekBar is read from bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicDoodleBack, 1);
        sViewsWithIds.put(R.id.ivPicDoodleSave, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.rlDoodleSave, 4);
        sViewsWithIds.put(R.id.ivPicDoodleImg, 5);
        sViewsWithIds.put(R.id.myDrawingView, 6);
        sViewsWithIds.put(R.id.rvDoodleColorList, 7);
        sViewsWithIds.put(R.id.sbBrush, 8);
        sViewsWithIds.put(R.id.sbEraser, 9);
        sViewsWithIds.put(R.id.ivDoodleBrush, 10);
        sViewsWithIds.put(R.id.ivDoodleEraser, 11);
    }

    /**
     * The initial -1 has every bit set, which marks the binding dirty. The constructor's
     * invalidateAll replaces it with 1 right away.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicDoodleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array length: one root slot plus eleven mapped ids, matching the highest
        // slot number, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds (0 is the root)
    private ActivityPicDoodleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, slots 10
        // and 11 (the brush and eraser icons) come right after the event container in slot 3. Each
        // cast is checked only at run time, so an id placed on another widget type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[3], (ImageView) bindings[10],
                (ImageView) bindings[11], (ImageView) bindings[1], (ImageViewTouch) bindings[5],
                (ImageView) bindings[2], (DrawingView) bindings[6], (StkRelativeLayout) bindings[4],
                (StkRecycleView) bindings[7], (SeekBar) bindings[8], (SeekBar) bindings[9]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Registering the binding as the root's tag lets later lookups from the view return this
        // instance. invalidateAll comes last, so the fields are set before any rebind is asked
        // for.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so running the bindings only has to clear the pending
            // state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while the flag is nonzero. That holds from construction or
            // invalidateAll until the next executeBindings.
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
        // requestRebind runs after the lock is released, so the scheduled executeBindings can take
        // the same monitor.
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
