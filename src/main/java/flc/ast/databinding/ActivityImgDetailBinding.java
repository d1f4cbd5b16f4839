/*
 * Holds the image-detail screen's back button, delete button and image view as final public fields
 * assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImgDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView imageView;

  public ActivityImgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView deleteButton, ImageView imageView) {
    // The Impl passes a local field count of 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
  }
}
