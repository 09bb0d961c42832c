/*
 * Declares handles for a list row with an image, a circular image and five text views. It inflates
 * the row through DataBindingUtil, so callers get the matching subclass without naming it. The
 * getters expose the fields under other names, and there are no variables or observed fields.
 */
package app.ui.binding4;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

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
     * bindingComponent comes last and is moved to the front for super; 0 means no observable
     * slots.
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

    /** The views under the names OvertimeAdapter (the approver's post-overtime rows) reads. */
    public ImageView getMainLayout() { return imgView; }

    public CircleImageView getIconImage() { return imageView; }

    public TextView getTitleView() { return pendingItemTitle; }

    public TextView getSubtitleView() { return pendingItemType; }

    public TextView getCountView() { return pendingItemCountValue; }

    /**
     * getDetailView returns pendingItemStatus, getExtraView returns pendingItemCount and
     * getMainLayout returns an ImageView. The getter names do not follow the fields, so renaming
     * one means checking the other.
     */
    public TextView getDetailView() { return pendingItemStatus; }

    public TextView getExtraView() { return pendingItemCount; }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout, and the result is
        // cast to ProfileHeaderBinding through the inferred type.
        return DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_common_post_ot_request, root, attachToRoot);
    }
}
