/*
 * Declares a title row's RecyclerView and title text, plus a LeaveSummaryState item that the
 * subclass sets through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.leave.viewmodel.LeaveSummaryState;

public abstract class ItemTitleBinding extends ViewDataBinding {

  public ItemTitleBinding(Object _bindingComponent, View _root
      , RecyclerView recyclerView, TextView titleText) {
    // One observed field: the item, which the subclass registers at local id 0.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setItem(LeaveSummaryState item);

  public LeaveSummaryState item;

  public final RecyclerView recyclerView;

  public final TextView titleText;

}
