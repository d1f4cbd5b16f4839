/*
 * Keeps the home screen's two views, an entry LinearLayout and a RecyclerView, as final fields set
 * once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout entryList;

  @NonNull
  public final RecyclerView winnowList;

  /**
   * Arguments map to fields by position; ActivityHomeBindingImpl passes binding slots 1 and 2.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout entryList, RecyclerView winnowList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entryList = entryList;
    this.winnowList = winnowList;
  }
}
