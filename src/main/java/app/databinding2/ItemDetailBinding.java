/*
 * Declares a detail item's RecyclerView and title view, plus a ToggleState item that subclasses
 * set through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.leave.viewmodel.ToggleState;

public abstract class ItemDetailBinding extends ViewDataBinding {

  public ItemDetailBinding(Object _bindingComponent, View _root
      , RecyclerView recyclerView, TextView titleText) {
    // One observed field: the item, which the subclass registers at local id 0.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setItem(ToggleState item);

  public ToggleState item;

  public final RecyclerView recyclerView;

  public final TextView titleText;

}
