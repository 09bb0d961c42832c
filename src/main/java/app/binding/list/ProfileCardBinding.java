/*
 * Abstract binding for a card row holding nine views: two RelativeLayouts, an image, five text
 * views and a plain divider view. The constructor takes them in header, image, texts, footer,
 * divider order, which differs from the field declaration order.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {
   public static final int placeholderIndex = 0;
   public final View dividerView;
   public final RelativeLayout footerLayout;
   public final RelativeLayout headerLayout;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView detailText;
   public final TextView priceText;
   public final TextView badgeText;
   public final ImageView imageView;

   public ProfileCardBinding(Object bindingComponent, View root, RelativeLayout headerLayout, ImageView imageView, TextView titleText, TextView subtitleText, TextView detailText, TextView priceText, TextView badgeText, RelativeLayout footerLayout, View dividerView) {
      // 0 observable slots, so no model can be registered on this card.
      super(bindingComponent, root, 0);
      this.headerLayout = headerLayout;
      this.imageView = imageView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.priceText = priceText;
      this.badgeText = badgeText;
      this.footerLayout = footerLayout;
      this.dividerView = dividerView;
   }
}
