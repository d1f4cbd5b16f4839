/*
 * Gathers the american comic screen's eight views, one of them a GPUImageView, into final fields
 * that a concrete subclass fills once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Holds the american comic screen views; subclasses pass them in fixed order and every field is
 * non-null.
 */
public abstract class ActivityAmericanComicBinding extends ViewDataBinding {
  @NonNull
  public final GPUImageView imageView;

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

  @NonNull
  public final SeekBar lineSizeSeekBar;

  @NonNull
  public final SuperTextView tvCameraPicture;

  public ActivityAmericanComicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GPUImageView imageView, ImageView backButton, ImageView originalImage, ImageView touchView,
      ImageView replacePictureButton, ImageView savePictureButton, SeekBar lineSizeSeekBar,
      SuperTextView tvCameraPicture) {
    // The base keeps the root and _localFieldCount. The five ImageView parameters in a row are
    // told apart only by position, so swapping them in the subclass call would compile and bind
    // the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.backButton = backButton;
    this.originalImage = originalImage;
    this.touchView = touchView;
    this.replacePictureButton = replacePictureButton;
    this.savePictureButton = savePictureButton;
    this.lineSizeSeekBar = lineSizeSeekBar;
    this.tvCameraPicture = tvCameraPicture;
  }
}
