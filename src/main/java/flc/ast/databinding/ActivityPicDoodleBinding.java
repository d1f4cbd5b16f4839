/*
 * Holds final references to the views of a doodle editing screen. These are a zoomable image, a
 * DrawingView overlay, brush and eraser buttons with a SeekBar each, a color list, an event
 * container, and back and save controls. The subclass gathers the views and passes them in through
 * the single constructor. After that the fields are never reassigned, and callers reach every view
 * through them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.lanridor.drawingview.DrawingView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicDoodleBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final ImageView ivDoodleBrush;
    @NonNull
    public final ImageView ivDoodleEraser;
    @NonNull
    public final ImageView ivPicDoodleBack;
    @NonNull
    public final ImageViewTouch ivPicDoodleImg;
    @NonNull
    public final ImageView ivPicDoodleSave;
    @NonNull
    public final DrawingView myDrawingView;
    @NonNull
    public final StkRelativeLayout rlDoodleSave;
    @NonNull
    public final StkRecycleView rvDoodleColorList;
    @NonNull
    public final SeekBar sbBrush;
    @NonNull
    public final SeekBar sbEraser;

    /**
     * The eleven views arrive already cast, and this constructor only stores them. Several
     * parameters share the type ImageView or SeekBar, so passing two of them in swapped order
     * would still compile. Keep the argument order in ActivityPicDoodleBindingImpl in step with
     * this list.
     */
    public ActivityPicDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container event1Container, ImageView ivDoodleBrush, ImageView ivDoodleEraser, ImageView ivPicDoodleBack, ImageViewTouch ivPicDoodleImg, ImageView ivPicDoodleSave
            , DrawingView myDrawingView, StkRelativeLayout rlDoodleSave, StkRecycleView rvDoodleColorList, SeekBar sbBrush, SeekBar sbEraser) {
        // The superclass call must come first. _localFieldCount tells the base class how many
        // observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivDoodleBrush = ivDoodleBrush;
        this.ivDoodleEraser = ivDoodleEraser;
        this.ivPicDoodleBack = ivPicDoodleBack;
        this.ivPicDoodleImg = ivPicDoodleImg;
        this.ivPicDoodleSave = ivPicDoodleSave;
        this.myDrawingView = myDrawingView;
        this.rlDoodleSave = rlDoodleSave;
        this.rvDoodleColorList = rvDoodleColorList;
        this.sbBrush = sbBrush;
        this.sbEraser = sbEraser;
    }
}
