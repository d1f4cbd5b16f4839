/*
 * Holds final references to the views of a screen that shows one image in a
 * SubsamplingScaleImageView with back, save and change buttons. A concrete subclass finds the
 * views and passes them to the constructor once, and the references never change after that.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityOriBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivOriBack;
    @NonNull
    public final ImageView ivOriSave;
    @NonNull
    public final SubsamplingScaleImageView subImgView;

    public ActivityOriBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChange, ImageView ivOriBack, ImageView ivOriSave, SubsamplingScaleImageView subImgView, StkRelativeLayout rlSaveImg) {
        // The superclass call has to run before any field is assigned. The third argument is the
        // number of observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChange = ivChange;
        this.ivOriBack = ivOriBack;
        this.ivOriSave = ivOriSave;
        this.subImgView = subImgView;
    }
}
