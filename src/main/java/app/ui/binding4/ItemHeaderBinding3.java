/*
 * Binding for a list row with an icon, a title, a subtitle, a date and a circular avatar image,
 * plus a static helper that inflates that row from a layout resource through DataBindingUtil.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding3 extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final CircleImageView avatarImage;
   public final TextView dateText;
   public final ImageView iconImage;
   public final TextView subtitleText;
   public final TextView titleText;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * The view comes first and the binding component last, the reverse of the super call's order;
    * passing zero tells the base class this binding tracks no observable local fields.
    */
   public ItemHeaderBinding3(View view, ImageView iconImage, TextView titleText, TextView subtitleText, TextView dateText, CircleImageView avatarImage, Object bindingComponent) {
      super(bindingComponent, view, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.avatarImage = avatarImage;
      this.dateText = dateText;
      this.iconImage = iconImage;
   }

    /** Inflates list_item_common_travel_request through the app's binding mapper. */
    public static ItemHeaderBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_common_travel_request, root, attachToRoot);
    }
}
