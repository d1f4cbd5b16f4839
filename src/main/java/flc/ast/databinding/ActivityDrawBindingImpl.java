/*
 * Connects the drawing screen's inflated layout to typed view fields: a drawing view, background
 * and preview images, revocation and recover buttons, brush and eraser seek bars, a polygon list
 * and panel, color, paint, eraser and polygon buttons, and a save frame. Twenty view IDs get fixed
 * slots, the public constructor gathers the views into an array, and the private constructor casts
 * each slot into the base fields. No variables or observed fields exist, so binding only clears a
 * dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shimei.top.R;

public class ActivityDrawBindingImpl extends ActivityDrawBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 stays free for the root; the IDs here take slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDrawBack, 1);
        sViewsWithIds.put(R.id.ivDrawSave, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.rlDrawSave, 4);
        sViewsWithIds.put(R.id.ivDrawImgBg, 5);
        sViewsWithIds.put(R.id.myDrawingView, 6);
        sViewsWithIds.put(R.id.ivDrawRevocation, 7);
        sViewsWithIds.put(R.id.ivDrawRecover, 8);
        sViewsWithIds.put(R.id.rvSeekBar, 9);
        sViewsWithIds.put(R.id.seekbarBrush, 10);
        sViewsWithIds.put(R.id.seekbarEraser, 11);
        sViewsWithIds.put(R.id.ivShowImg, 12);
        sViewsWithIds.put(R.id.llPolygon, 13);
        sViewsWithIds.put(R.id.rvPaintPolygon, 14);
        sViewsWithIds.put(R.id.llDrawBottom, 15);
        sViewsWithIds.put(R.id.ivDrawSelectColor, 16);
        sViewsWithIds.put(R.id.crlColorBg, 17);
        sViewsWithIds.put(R.id.ivDrawPaint, 18);
        sViewsWithIds.put(R.id.ivDrawEraser, 19);
        sViewsWithIds.put(R.id.ivDrawPolygon, 20);
    }

    public ActivityDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus twenty mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters: the circular color layout at slot 17
        // comes first and the eraser seek bar at slot 11 last.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.CircleRelativeLayout) bindings[17]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[15]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[13]
            , (com.lanridor.drawingview.DrawingView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[14]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after its marker tag was cleared, so the binding
        // can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit in use; the field starts with all bits set, so the
                // binding counts as pending even before this runs.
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
        // Any ID is accepted and reported as set, though nothing is stored.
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
