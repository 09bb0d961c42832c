/*
 * Three TextViews for list_item_cancel_leave_request, filled by ItemThreeTextBinding. Despite the
 * similar name, this layout differs from the avatar row's list_item_common_cancel_leave_request.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeTextBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final TextView nameText;
	public final TextView typeText;
	public final TextView valueText;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * The three TextViews are stored in parameter order: name, type, value. Super gets 0 observed
	 * local fields.
	 */
	public AbstractThreeTextBinding(Object _bindingComponent, View _root
			, TextView nameText
			, TextView typeText
			, TextView valueText
	) {
		super(_bindingComponent, _root, 0);
		this.nameText = nameText;
		this.typeText = typeText;
		this.valueText = valueText;
	}

    /** Inflates list_item_cancel_leave_request through the app's binding mapper. */
    public static AbstractThreeTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_cancel_leave_request, root, attachToRoot);
    }
}
