/*
 * Holds final references to the views of a sticker editing screen. These are a zoomable base
 * image, a StickerView above it, a sticker list, a layout around the saved image, and back and
 * save buttons. The subclass gathers the views and passes them to the single constructor, which
 * stores them unchanged for callers to use.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicStickerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPicStickerBack;
    @NonNull
    public final ImageViewTouch ivPicStickerImg;
    @NonNull
    public final ImageView ivPicStickerSave;
    @NonNull
    public final StickerView ivStickerView;
    @NonNull
    public final StkRelativeLayout rlSaveImg;
    @NonNull
    public final StkRecycleView rvStickerList;

    /**
     * The views arrive already cast, so this constructor only stores them. Two parameters share
     * the type ImageView, so swapping them would still compile.
     */
    public ActivityPicStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPicStickerBack, ImageViewTouch ivPicStickerImg, ImageView ivPicStickerSave, StickerView ivStickerView, StkRelativeLayout rlSaveImg, StkRecycleView rvStickerList) {
        // The superclass call runs first, and _localFieldCount sets how many observable fields the
        // base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicStickerBack = ivPicStickerBack;
        this.ivPicStickerImg = ivPicStickerImg;
        this.ivPicStickerSave = ivPicStickerSave;
        this.ivStickerView = ivStickerView;
        this.rlSaveImg = rlSaveImg;
        this.rvStickerList = rvStickerList;
    }
}
