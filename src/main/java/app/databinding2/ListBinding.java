package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.RequisitionDocument;

/**
 * Base of the cancel-leave list page (fragment_cancel_leave_list): the list and the text shown
 * when it is empty, bound to the page's state.
 */
public abstract class ListBinding extends ViewDataBinding {

  public ListBinding(Object _bindingComponent, View _root, RecyclerView list, TextView emptyText) {
    super(_bindingComponent, _root, 1);
    this.list = list;
    this.emptyText = emptyText;
  }

  public abstract void setItem(RequisitionDocument item);

  public RequisitionDocument item;

  public final RecyclerView list;

  public final TextView emptyText;
}
