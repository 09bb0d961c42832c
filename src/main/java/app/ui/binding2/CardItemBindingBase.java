/*
 * Stores the seven row views that CardItemBinding receives as final fields, and passes the root
 * and binding component up to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    
    
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CircleImageView avatarView;
    public final TextView timeView;
    public final TextView durationView;

    public CardItemBindingBase(final Object obj, final View view, final ImageView iconView, final LinearLayout containerLayout, final TextView titleView, final TextView subtitleView, final CircleImageView avatarView, final TextView timeView, final TextView durationView) {
        // The 0 tells ViewDataBinding that no model fields are observed, which matches
        // CardItemBinding.onFieldChange returning false on every call.
        super(obj, view, 0);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.timeView = timeView;
        this.durationView = durationView;
    }
    
    public static final int variantId = 0;
}
