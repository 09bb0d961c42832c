/*
 * Pairs a RecyclerView with a title TextView for list_item_reimbursement_request_c_attachment.
 * ItemRecyclerTextBinding locates both views and passes them in, and callers reach them through
 * the public fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerTextBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final RecyclerView recyclerView;
	public final TextView titleText;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * Takes the component, the root, then the list and its title, in that order. No observed local
	 * fields are registered.
	 */
	public AbstractRecyclerTextBinding(Object _bindingComponent, View _root
			, RecyclerView recyclerView
			, TextView titleText
	) {
		super(_bindingComponent, _root, 0);
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}

    /** Inflates list_item_reimbursement_request_c_attachment through the app's binding mapper. */
    public static AbstractRecyclerTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_reimbursement_request_c_attachment, root, attachToRoot);
    }
}
