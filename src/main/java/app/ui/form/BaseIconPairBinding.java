/*
 * Base for a binding that holds two images and the LinearLayout around them in final fields,
 * handing the component and root view to ViewDataBinding with zero observed fields.
 */
package app.ui.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconPairBinding extends ViewDataBinding {
    public static final int includeLayoutId = 0;

    public final LinearLayout container;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public BaseIconPairBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2, LinearLayout paramLinearLayout) {
        super(paramObject, paramView, 0);
        // The first image argument becomes leftIcon and the second becomes rightIcon, so swapping
        // them at the call site swaps the sides.
        this.leftIcon = paramImageView1;
        this.rightIcon = paramImageView2;
        this.container = paramLinearLayout;
    }
}
