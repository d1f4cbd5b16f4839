/*
 * Keeps the picture selection screen's RecyclerView and confirm Button as final fields set once
 * through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelPicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final Button confirmButton;

  /**
   * Arguments map by position; ActivitySelPicBindingImpl passes slot 1 as the list and slot 2 as
   * the button.
   */
  public ActivitySelPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView picList, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picList = picList;
    this.confirmButton = confirmButton;
  }
}
