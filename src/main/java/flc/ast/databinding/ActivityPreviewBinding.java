/*
 * Stores three views in final fields that a subclass constructor sets once; back and save are
 * plain TextViews, not buttons.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the preview screen views: the picture, back and save.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPreviewImg;
    @NonNull
    public final TextView tvPreviewBack;
    @NonNull
    public final TextView tvPreviewSave;

    /**
     * Arguments map by position; ActivityPreviewBindingImpl passes slot 3 first, then slots 1 and
     * 2.
     */
    public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPreviewImg, TextView tvPreviewBack, TextView tvPreviewSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreviewImg = ivPreviewImg;
        this.tvPreviewBack = tvPreviewBack;
        this.tvPreviewSave = tvPreviewSave;
    }
}
