/*
 * Wraps the single TextView of list_item_replace_emp_rrf, which ItemSingleTextBinding sets and
 * DataBindingUtil inflates.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final TextView valueText;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * Only one view is stored. The 0 given to super means no fields are observed.
	 */
	public AbstractSingleTextBinding(Object _bindingComponent, View _root
			, TextView valueText
	) {
		super(_bindingComponent, _root, 0);
		this.valueText = valueText;
	}


    /**
     * parent only lends layout parameters unless attachToParent is true.
     */
    public static AbstractSingleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_replace_emp_rrf, parent, attachToParent);
    }
}
