/*
 * Holds a label TextView and a LinearLayout container for list_item_rrf_attachment.
 * ItemTextLayoutBinding receives both views from its caller and passes them straight here.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextLayoutBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final TextView labelText;
	public final LinearLayout container;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * The label comes before the container. The 0 handed to super registers no observed local
	 * fields.
	 */
	public AbstractTextLayoutBinding(Object _bindingComponent, View _root
			, TextView labelText
			, LinearLayout container
	) {
		super(_bindingComponent, _root, 0);
		this.labelText = labelText;
		this.container = container;
	}

    /** Inflates list_item_rrf_attachment through the app's binding mapper. */
    public static AbstractTextLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_rrf_attachment, root, attachToRoot);
    }

}
