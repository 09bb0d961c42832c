/*
 * Abstract base binding that keeps three views of a banner-style item as final fields set once by
 * the constructor: a title TextView, an icon ImageView and a RelativeLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBannerBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final TextView titleText;

    public final ImageView iconImage;

    public final RelativeLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    public ItemBannerBinding(View root, ImageView iconImage, RelativeLayout rootLayout, TextView titleText,
                             Object bindingComponent) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the same RelativeLayout object held in rootLayout.
     */
    public RelativeLayout getItemLayout() { return rootLayout; }
}
