/*
 * Abstract binding for a row holding one ImageView and three TextViews, stored in constructor
 * order. It passes 0 so no observable model is registered, and a subclass supplies the binding
 * logic.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
   public static final int placeholderIndex = 0;
   public final ImageView iconView;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final TextView tertiaryText;

   public ThreeTextBinding(Object bindingComponent, View root, ImageView iconView, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
   }
}
