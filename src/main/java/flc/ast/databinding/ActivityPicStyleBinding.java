/*
 * Holds final references to the views of an image style screen: the image, a compare button, a
 * back button, a save button and a style list. The subclass passes them in once, and they are
 * never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPicStyleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImgCompare;
    @NonNull
    public final ImageView ivPicStyleBack;
    @NonNull
    public final ImageView ivPicStyleImg;
    @NonNull
    public final ImageView ivSavePicture;
    @NonNull
    public final StkRecycleView rvStyleList;

    public ActivityPicStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImgCompare, ImageView ivPicStyleBack, ImageView ivPicStyleImg, ImageView ivSavePicture, StkRecycleView rvStyleList) {
        // The superclass call runs before the fields are stored. Four parameters are ImageView, so
        // their order must match the arguments the subclass passes.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImgCompare = ivImgCompare;
        this.ivPicStyleBack = ivPicStyleBack;
        this.ivPicStyleImg = ivPicStyleImg;
        this.ivSavePicture = ivSavePicture;
        this.rvStyleList = rvStyleList;
    }
}
