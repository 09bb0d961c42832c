/*
 * Holds six views of a list row, five text or circular image views and one icon, with no binding
 * variables and no observed fields. inflate builds an instance from its row layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding2 extends ViewDataBinding {
   /**
    * Set to 0 in the static block. Nothing here reads it.
    */
   public static final int sLayoutVersion;
   public final TextView mTitleText;
   public final TextView mSubtitleText;
   public final TextView mDateText;
   public final CircleImageView mAvatarView;
   public final TextView mCountText;
   public final ImageView mIconView;

   static {
      sLayoutVersion = 0;
   }

   /**
    * The 0 passed on means no local fields are observed, so no model changes can mark this binding
    * dirty.
    */
   public ItemHeaderBinding2(Object bindingComponent,
      View root,
      TextView mTitleText,
      TextView mSubtitleText,
      TextView mDateText,
      CircleImageView mAvatarView,
      TextView mCountText,
      ImageView mIconView) {
      super(bindingComponent, root, 0);
      this.mTitleText = mTitleText;
      this.mSubtitleText = mSubtitleText;
      this.mDateText = mDateText;
      this.mAvatarView = mAvatarView;
      this.mCountText = mCountText;
      this.mIconView = mIconView;
   }

    /**
     * DataBindingUtil picks the concrete binding class registered for this layout and returns it
     * already populated.
     */
    public static ItemHeaderBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_common_short_leave_request, root, attachToRoot);
    }
}
