/*
 * Holds the album screen's back button, picture list and empty-state text as final public fields,
 * set once by the constructor so callers reach them without view lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StkRecycleView picList;

  @NonNull
  public final TextView noDataText;

  public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, StkRecycleView picList, TextView noDataText) {
    // The Impl passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.picList = picList;
    this.noDataText = noDataText;
  }
}
