/*
 * Base for a list binding that holds a RecyclerView and a TextView, passed in that order. It
 * observes no fields, so the count given to ViewDataBinding is 0.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final RecyclerView listView;

  public final TextView emptyText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ListBinding(Object _bindingComponent, View _root,
      RecyclerView listView, TextView emptyText) {
    super(_bindingComponent, _root, 0);
    this.listView = listView;
    this.emptyText = emptyText;
  }
}
