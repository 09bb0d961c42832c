/*
 * Declares a row that shows a RecyclerView inside a LinearLayout and a RelativeLayout with a
 * status text, plus a ProgressState item that subclasses assign through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.leave.viewmodel.ProgressState;

public abstract class ItemRecyclerBinding extends ViewDataBinding {

  public ItemRecyclerBinding(Object _bindingComponent, View _root
      , RecyclerView recyclerView, LinearLayout container, RelativeLayout rootLayout,
      TextView statusText) {
    // One observed field: the ProgressState item, which the subclass registers at local id 0.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.container = container;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
  }

  public abstract void setItem(ProgressState item);

  public ProgressState item;

  public final RecyclerView recyclerView;

  public final LinearLayout container;

  public final RelativeLayout rootLayout;

  public final TextView statusText;

}
