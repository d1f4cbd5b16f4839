/*
 * Holds the gallery screen's event container, back button, record list and empty-state text as
 * final public fields, so screens reach them directly instead of searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyGalleryBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container eventContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StkRecycleView recordList;

  @NonNull
  public final TextView noDataText;

  public ActivityMyGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container eventContainer, ImageView backButton, StkRecycleView recordList,
      TextView noDataText) {
    // The count reaches the base class before the fields are assigned; the Impl passes 0, meaning
    // no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.backButton = backButton;
    this.recordList = recordList;
    this.noDataText = noDataText;
  }
}
