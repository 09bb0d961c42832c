/*
 * Base for the avatar row binding, which keeps its image and two text views in final fields set
 * once. Unlike the other bases, it takes the binding component as its last argument and passes it
 * first to ViewDataBinding, with zero observed fields.
 */
package app.ui.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseAvatarItemBinding extends ViewDataBinding {
    public static final int includeLayoutId = 0;

    public final ImageView icon;
    public final TextView label;
    public final TextView subtitle;

    public BaseAvatarItemBinding(View paramView, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, Object paramObject) {
        super(paramObject, paramView, 0);
        // The first TextView argument becomes label and the second becomes subtitle, so the call
        // site's order decides which text lands where.
        this.label = paramTextView1;
        this.icon = paramImageView;
        this.subtitle = paramTextView2;
    }
}
