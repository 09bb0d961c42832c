/*
 * Holds a list item's container layout and title text as final fields. Its inflate helper builds
 * the binding through DataBindingUtil from the list_item_apply_leave_type layout and attaches it
 * to the given parent only when attachToParent is true.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemContainerBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public ItemContainerBinding(Object _bindingComponent, View _root
      , RelativeLayout container, TextView titleText) {
    // Zero observed fields: nothing in this item is registered for change callbacks.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.titleText = titleText;
  }

  public final RelativeLayout container;

  public final TextView titleText;


    public static ItemContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_apply_leave_type, parent, attachToParent);
    }
}
