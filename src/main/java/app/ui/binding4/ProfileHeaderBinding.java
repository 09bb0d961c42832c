package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for header rows. All views are fixed at construction.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public static final int kValue = 0;
    public final ImageView imgView;
    public final TextView pendingItemCount;
    public final TextView pendingItemStatus;
    public final TextView pendingItemTitle;
    public final TextView pendingItemType;
    public final TextView pendingItemCountValue;
    public final CircleImageView imageView;

    /**
     * The TextView arguments are positional, so swapping two of them compiles but binds the wrong
     * view. bindingComponent comes last here, unlike EditProfileBinding.
     */
    public ProfileHeaderBinding(View view, ImageView imgView, TextView pendingItemCount, TextView pendingItemStatus, TextView pendingItemTitle, TextView pendingItemType, TextView pendingItemCountValue, CircleImageView imageView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.pendingItemCount = pendingItemCount;
        this.pendingItemStatus = pendingItemStatus;
        this.imageView = imageView;
        this.pendingItemTitle = pendingItemTitle;
        this.pendingItemType = pendingItemType;
        this.pendingItemCountValue = pendingItemCountValue;
        this.imgView = imgView;
    }
}
