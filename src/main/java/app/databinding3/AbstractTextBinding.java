/*
 * Base binding with one final title TextView. It also has a static inflate helper that builds the
 * binding for a fixed list item layout.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding one title TextView. DEFAULT_FLAG is the first ViewDataBinding argument.
 */
public abstract class AbstractTextBinding extends ViewDataBinding {
	public static final int DEFAULT_FLAG = 0;

	public AbstractTextBinding(Object bindingComponent, View root, TextView title) {
		super(bindingComponent, root, DEFAULT_FLAG);
		this.mTitle = title;
	}

	public final TextView mTitle;

	/**
	 * DataBindingUtil.inflate returns whatever binding the module's mapper makes for that layout,
	 * cast to AbstractTextBinding. The layout's binding must therefore be a subclass of this
	 * class.
	 */
	public static AbstractTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_day_list, parent, attachToParent);
	}
}
