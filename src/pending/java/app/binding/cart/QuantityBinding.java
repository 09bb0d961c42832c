package app.binding.cart;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one final quantity view, set once by this constructor.
 */
public abstract class QuantityBinding extends F0.j {
   public static final int placeholderIndex = 0;
   public final TextView quantityText;

   public QuantityBinding(Object bindingComponent, View root, TextView quantityText) {
      super(0, root, bindingComponent);
      this.quantityText = quantityText;
   }
}
