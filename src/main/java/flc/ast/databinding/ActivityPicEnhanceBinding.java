/*
 * Stores the enhance screen's five ImageViews in final fields that a subclass sets once through
 * the constructor; the class adds no listeners or state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the enhance screen views; subclasses pass them in fixed order and every field is non-null.
 */
public abstract class ActivityPicEnhanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImgCompare;

  @NonNull
  public final ImageView ivPicEnhanceBack;

  @NonNull
  public final ImageView ivPicEnhanceImg;

  @NonNull
  public final ImageView ivReplacePicture;

  @NonNull
  public final ImageView ivSavePicture;

  public ActivityPicEnhanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImgCompare, ImageView ivPicEnhanceBack, ImageView ivPicEnhanceImg,
      ImageView ivReplacePicture, ImageView ivSavePicture) {
    // All five parameters share the ImageView type, so only their order ties each view to its
    // field, and a swap in the subclass call would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgCompare = ivImgCompare;
    this.ivPicEnhanceBack = ivPicEnhanceBack;
    this.ivPicEnhanceImg = ivPicEnhanceImg;
    this.ivReplacePicture = ivReplacePicture;
    this.ivSavePicture = ivSavePicture;
  }
}
