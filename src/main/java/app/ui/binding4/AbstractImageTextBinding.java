/*
 * Base binding for list_item_common_n_s_reim_request with two text views and one icon.
 * ItemImageTextBinding fills it, and two accessor methods give second names to existing fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final TextView nameText;
	public final TextView typeText;
	public final ImageView iconImage;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * The icon comes first and the binding component last. The 0 passed on means there are no
	 * observed local fields.
	 */
	public AbstractImageTextBinding(View _root
			, ImageView iconImage
			, TextView nameText
			, TextView typeText
			, Object _bindingComponent
	) {
		super(_bindingComponent, _root, 0);
		this.nameText = nameText;
		this.typeText = typeText;
		this.iconImage = iconImage;
	}

    /** Inflates list_item_common_n_s_reim_request through the app's binding mapper. */
    public static AbstractImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_common_n_s_reim_request, root, attachToRoot);
    }

	/**
	 * getActionIcon returns iconImage and getDateText returns typeText, so each accessor and its
	 * field reach the same view.
	 */
	public ImageView getActionIcon() { return iconImage; }
	public TextView getDateText() { return typeText; }
}
