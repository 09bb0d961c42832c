package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Attachment row views. Unlike the sibling bases, the constructor takes the view first and the
 * component last.
 */
public abstract class ImageRowBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;

    public final ImageView iconViewPicture;

    public final RelativeLayout plDocumentsAttached;

    public final TextView tvAttachedName;

    public ImageRowBindingBase(View view, ImageView imageView, RelativeLayout relativeLayout,
            TextView textView, Object obj) {
        super(obj, view, 0);
        this.tvAttachedName = textView;
        this.iconViewPicture = imageView;
        this.plDocumentsAttached = relativeLayout;
    }

    /** Inflates list_item_reimbursement_request_attachment through the app's binding mapper. */
    public static ImageRowBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_reimbursement_request_attachment, root, attachToRoot);
    }

    /** The row's views under the names the reimbursement attachment adapter uses. */
    public TextView getTitleView() { return tvAttachedName; }
    public ImageView getIconView() { return iconViewPicture; }
    public RelativeLayout getRowLayout() { return plDocumentsAttached; }

}
