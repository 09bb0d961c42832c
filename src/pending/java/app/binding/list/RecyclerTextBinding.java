package app.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a title. Both fields are final and set only in this constructor.
 */
public abstract class RecyclerTextBinding extends F0.j {
   public final RecyclerView recyclerView;
   public final TextView titleText;

   public RecyclerTextBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView titleText) {
      super(0, root, bindingComponent);
      this.recyclerView = recyclerView;
      this.titleText = titleText;
   }
}
