/*
 * Abstract binding holding a RecyclerView and a title TextView for one layout. It registers no
 * observable fields and leaves rebinding to a subclass.
 */
package app.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTextBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final TextView titleText;

   public RecyclerTextBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView titleText) {
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
      this.titleText = titleText;
   }
}
