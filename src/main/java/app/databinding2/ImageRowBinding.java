/*
 * Abstract binding for a row with one label and two image views. Its static inflate asks
 * DataBindingUtil for the cancel-leave detail list item layout, which returns the concrete
 * subclass typed as this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
    public static final int ROOT_ID;
    public final TextView labelText;
    public final ImageView iconImage;
    public final ImageView arrowImage;

    static {
        ROOT_ID = 0;
    }

    public ImageRowBinding(Object bindingComponent, View root, TextView labelText, ImageView iconImage, ImageView arrowImage) {
        // 0 reserves no observable field slots for this row.
        super(bindingComponent, root, 0);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
    }

    public static ImageRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_cancel_leave_detail, parent, attachToParent);
    }
}
