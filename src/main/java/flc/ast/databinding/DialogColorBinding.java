/*
 * Data-binding base for the colour dialog layout. It keeps one final reference to each of the ten
 * views the dialog code works with, so callers read them as fields instead of looking them up by
 * id. A subclass resolves the views from the inflated layout and passes them to the single
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the colour dialog views; subclasses pass them in fixed order and every field is non-null.
 */
public abstract class DialogColorBinding extends ViewDataBinding {
  /**
   * Three seek bars are each paired with a tool-tip text view, one pair for each of the red, green
   * and blue channels.
   */
  @NonNull
  public final SeekBar blueSeekBar;

  @NonNull
  public final TextView blueToolTip;

  @NonNull
  public final EditText etColorContent;

  @NonNull
  public final SeekBar greenSeekBar;

  @NonNull
  public final TextView greenToolTip;

  @NonNull
  public final ImageView ivColorConfirm;

  @NonNull
  public final StkLinearLayout llColorView;

  @NonNull
  public final SeekBar redSeekBar;

  @NonNull
  public final TextView redToolTip;

  @NonNull
  public final StkRecycleView rvColor;

  public DialogColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar blueSeekBar, TextView blueToolTip, EditText etColorContent, SeekBar greenSeekBar,
      TextView greenToolTip, ImageView ivColorConfirm, StkLinearLayout llColorView,
      SeekBar redSeekBar, TextView redToolTip, StkRecycleView rvColor) {
    // The superclass receives the binding component, the inflated root and the count of observable
    // local fields; each view reference is then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueSeekBar = blueSeekBar;
    this.blueToolTip = blueToolTip;
    this.etColorContent = etColorContent;
    this.greenSeekBar = greenSeekBar;
    this.greenToolTip = greenToolTip;
    this.ivColorConfirm = ivColorConfirm;
    this.llColorView = llColorView;
    this.redSeekBar = redSeekBar;
    this.redToolTip = redToolTip;
    this.rvColor = rvColor;
  }
}
