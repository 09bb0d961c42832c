/*
 * Abstract binding for a row holding a name text, an icon and a circular avatar image. It stores
 * the three views in name, icon, avatar order and passes 0, so no observable model is registered.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBinding extends ViewDataBinding {
   public static final int placeholderIndex = 0;
   public final CircleImageView avatarView;
   public final ImageView iconView;
   public final TextView nameText;

   public AvatarRowBinding(Object bindingComponent, View root, TextView nameText, ImageView iconView, CircleImageView avatarView) {
      super(bindingComponent, root, 0);
      this.nameText = nameText;
      this.iconView = iconView;
      this.avatarView = avatarView;
   }
}
