/*
 * Holds final references to the views of a mosaic editing screen. These are a zoomable image, a
 * MosaicPaintView overlay, brush and eraser buttons with their SeekBars, a style list, and back
 * and save buttons. The subclass passes the views into the single constructor once, and callers
 * use the fields from then on.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicMosaicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPicMosaicBack;
    @NonNull
    public final ImageView ivPicMosaicBrush;
    @NonNull
    public final ImageView ivPicMosaicEraser;
    @NonNull
    public final ImageViewTouch ivPicMosaicImg;
    @NonNull
    public final ImageView ivPicMosaicSave;
    @NonNull
    public final MosaicPaintView mosaicView;
    @NonNull
    public final StkRecycleView rvPicMosaicList;
    @NonNull
    public final SeekBar sbPicMosaicPaint;
    @NonNull
    public final SeekBar sbPicMosaicEraser;

    /**
     * Some parameter names differ from the fields they fill: mosaicPaintView goes into mosaicView,
     * and sbBrush and sbEraser go into sbPicMosaicPaint and sbPicMosaicEraser. Follow the
     * assignments, not the names, when matching arguments.
     */
    public ActivityPicMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivPicMosaicBack, ImageView ivPicMosaicBrush, ImageView ivPicMosaicEraser, ImageViewTouch ivPicMosaicImg, ImageView ivPicMosaicSave
            , MosaicPaintView mosaicPaintView, StkRelativeLayout rlMosaicSave, StkRecycleView rvPicMosaicList, SeekBar sbBrush, SeekBar sbEraser) {
        // The superclass call has to come first. _localFieldCount sets how many observable fields
        // the base class watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicMosaicBack = ivPicMosaicBack;
        this.ivPicMosaicBrush = ivPicMosaicBrush;
        this.ivPicMosaicEraser = ivPicMosaicEraser;
        this.ivPicMosaicImg = ivPicMosaicImg;
        this.ivPicMosaicSave = ivPicMosaicSave;
        this.mosaicView = mosaicPaintView;
        this.rvPicMosaicList = rvPicMosaicList;
        // The SeekBar passed as sbBrush becomes sbPicMosaicPaint. Mixing up the two SeekBar
        // arguments would still compile and swap the controls.
        this.sbPicMosaicPaint = sbBrush;
        this.sbPicMosaicEraser = sbEraser;
    }
}
