/*
 * Abstract binding for a single-text row that holds one TextView and leaves binding logic to a
 * subclass. inflate() gets the concrete class through DataBindingUtil.
 */
package app.binding.cart;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityBinding extends ViewDataBinding {
   public static final int placeholderIndex = 0;
   public final TextView quantityText;

   public QuantityBinding(Object bindingComponent, View root, TextView quantityText) {
      // 0 observable slots, so no model can be registered on this row.
      super(bindingComponent, root, 0);
      this.quantityText = quantityText;
   }

   /** Inflates list_item_day_list_ws through the app's data-binding mapper. */
   public static QuantityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_day_list_ws, root, attachToRoot);
   }
}
