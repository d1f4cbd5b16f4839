/*
 * Creates the binding for a puzzle screen from an inflated root. Ten view ids map to slots 1 to
 * 10, covering a PuzzleView, layout and border buttons, two StkLinearLayout panels with a
 * StkRecycleView each, and back and save buttons. mapBindings returns these views with the root in
 * slot 0, and the private constructor casts each slot into the base class. A dirty flag guarded by
 * this object's monitor tracks pending rebinds.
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
import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // For example, R.id.llPuzzle maps to 7 and R.id.rvPuzzleList to 8, and the private
        // constructor reads both at those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPuzzleBack, 1);
        sViewsWithIds.put(R.id.ivPuzzleSave, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.myPuzzleView, 4);
        sViewsWithIds.put(R.id.ivLayout, 5);
        sViewsWithIds.put(R.id.ivBorder, 6);
        sViewsWithIds.put(R.id.llPuzzle, 7);
        sViewsWithIds.put(R.id.rvPuzzleList, 8);
        sViewsWithIds.put(R.id.llBorder, 9);
        sViewsWithIds.put(R.id.rvBorderList, 10);
    }

    /**
     * The initial value -1 has every bit set, so the binding counts as dirty until invalidateAll
     * sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPuzzleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the root slot plus the ten mapped ids, matching the highest slot number, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds (0 is the root)
    private ActivityPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order, not numeric order: 3, 6, 5, 1, 2, 9, 7, 4, 10,
        // 8. Pairs of the same type, such as the two StkLinearLayout slots 9 and 7, can be swapped
        // without a compile error.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[3], (ImageView) bindings[6],
                (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2],
                (StkLinearLayout) bindings[9], (StkLinearLayout) bindings[7], (PuzzleView) bindings[4],
                (StkRecycleView) bindings[10], (StkRecycleView) bindings[8]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view, then marks it dirty and asks for the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No data is bound to the views, so executing only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while the flag is nonzero, from construction or invalidateAll
            // until the next executeBindings.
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
        // The rebind is requested outside the synchronized block.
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
