/*
 * Stores the repair screen's StkEvent1Container and five ImageViews in final fields that a
 * subclass constructor sets once; no listener or state lives here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the repair screen views; subclasses pass them in fixed order and every field is non-null.
 */
public abstract class ActivityPicRepairBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivReplacePicture;

  @NonNull
  public final ImageView ivSavePicture;

  public ActivityPicRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivContrast, ImageView ivBack, ImageView ivPicture,
      ImageView ivReplacePicture, ImageView ivSavePicture) {
    // The base stores root and _localFieldCount. After the container come five ImageView arguments
    // in a row, told apart only by position, so a swap would compile and misplace views.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivContrast = ivContrast;
    this.ivBack = ivBack;
    this.ivPicture = ivPicture;
    this.ivReplacePicture = ivReplacePicture;
    this.ivSavePicture = ivSavePicture;
  }
}
