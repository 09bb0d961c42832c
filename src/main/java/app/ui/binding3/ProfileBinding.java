/*
 * Abstract base for a profile layout that keeps five text views, a circular avatar image, a badge
 * image and a divider, all passed in by ProfileBindingImpl's constructor. The 0 passed to super
 * means no observed fields, and no variables are declared.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    /**
     * CircleImageView comes from the hdodenhof circleimageview library.
     */
    public final CircleImageView avatarView;
    public final TextView bankView;
    public final ImageView badgeView;
    public final TextView dateView;
    public final View divider;
    public final TextView emailView;
    public final TextView phoneView;
    public final TextView titleView;

    public ProfileBinding(Object dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, CircleImageView circleImageView, ImageView imageView, View view2) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.emailView = textView2;
        this.phoneView = textView3;
        this.bankView = textView4;
        this.dateView = textView5;
        this.avatarView = circleImageView;
        this.badgeView = imageView;
        this.divider = view2;
    }
}
