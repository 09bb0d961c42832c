/*
 * Holds an image row's ImageView and title text as final fields. Its inflate helper creates the
 * binding from the list_item_apply_leave_attachment layout through DataBindingUtil and attaches it
 * to parent only when attachToParent is true.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {

  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public ItemImageBinding(Object _bindingComponent, View _root
      , ImageView imageView, TextView titleText) {
    // Zero observed fields, so no change callbacks are registered.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public final ImageView imageView;

  public final TextView titleText;


    public static ItemImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_apply_leave_attachment, parent, attachToParent);
    }
}
