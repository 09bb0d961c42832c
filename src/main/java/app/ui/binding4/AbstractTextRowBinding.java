package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextRowBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final TextView labelText;
	public final LinearLayout container;

	static {
		// Zero, matching the first argument given to the superclass constructor.
		LOCAL_FIELD_COUNT = 0;
	}

	public AbstractTextRowBinding(Object _bindingComponent, View _root
			, TextView labelText
			, LinearLayout container
	) {
		super(_bindingComponent, _root, 0);
		this.labelText = labelText;
		this.container = container;
	}

    /** Inflates list_item_claim_attachment, the row this binding holds (as the things-to-do mapper binds it). */
    public static AbstractTextRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.obladex.hcmv3.R.layout.list_item_claim_attachment, parent, attachToParent);
        Object[] bindings = ItemTextRowBinding.mapBindings(view, 3, ItemTextRowBinding.sViewIndexes);
        return new ItemTextRowBinding(null, view, (TextView) bindings[2], (LinearLayout) bindings[0]);
    }
}
