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
}
