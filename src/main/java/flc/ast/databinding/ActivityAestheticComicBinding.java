/*
 * Gathers the aesthetic comic screen's seven views into final fields for use by an activity. A
 * concrete subclass inflates the layout, finds each view and hands it to the constructor, and
 * after that no view can be swapped.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.cartoonutil.lib.gl.GLImageView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the aesthetic comic screen views; subclasses pass them in fixed order and every field is
 * non-null.
 */
public abstract class ActivityAestheticComicBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container adContainer;

  @NonNull
  public final GLImageView cartoonView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final ImageView touchView;

  @NonNull
  public final ImageView replacePictureButton;

  @NonNull
  public final ImageView savePictureButton;

  public ActivityAestheticComicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container adContainer, GLImageView cartoonView, ImageView backButton,
      ImageView originalImage, ImageView touchView, ImageView replacePictureButton,
      ImageView savePictureButton) {
    // The base class stores the root view and _localFieldCount, the number of observable fields it
    // will track.
    super(_bindingComponent, _root, _localFieldCount);
    // Nothing here checks for null, so the @NonNull marks hold only if the subclass passes real
    // views.
    this.adContainer = adContainer;
    this.cartoonView = cartoonView;
    this.backButton = backButton;
    this.originalImage = originalImage;
    this.touchView = touchView;
    this.replacePictureButton = replacePictureButton;
    this.savePictureButton = savePictureButton;
  }
}
