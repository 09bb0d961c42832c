/*
 * Holds seven final view references (five text views and two image views) for one inflated
 * list-row layout and leaves all binding logic to a subclass. inflate() passes the layout to
 * DataBindingUtil, which builds whichever concrete binding the generated mapper registers for that
 * layout and returns it as this type.
 */
package app.binding.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CartItemBinding extends ViewDataBinding {
   public static final int placeholderIndex = 0;
   public final TextView titleText;
   public final ImageView iconView;
   public final TextView subtitleText;
   public final ImageView actionIcon;
   public final TextView priceText;
   public final TextView quantityText;
   public final TextView totalText;

   public CartItemBinding(Object bindingComponent, View root, TextView titleText, ImageView iconView, TextView subtitleText, ImageView actionIcon, TextView priceText, TextView quantityText, TextView totalText) {
      // The 0 is the observable-field slot count, so no model can ever be registered on this row
      // for change callbacks.
      super(bindingComponent, root, 0);
      this.titleText = titleText;
      this.iconView = iconView;
      this.subtitleText = subtitleText;
      this.actionIcon = actionIcon;
      this.priceText = priceText;
      this.quantityText = quantityText;
      this.totalText = totalText;
   }

   /** Inflates list_item_work_sheet_list through the app's data-binding mapper. */
   public static CartItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // With attachToRoot true, LayoutInflater adds the row to root immediately; otherwise root
      // only supplies layout parameters.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_work_sheet_list, root, attachToRoot);
   }
}
