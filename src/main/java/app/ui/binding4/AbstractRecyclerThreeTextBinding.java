/*
 * Stores a RecyclerView and three TextViews for one layout. The class has no inflate helper, so an
 * instance comes only from a concrete subclass calling the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerThreeTextBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;
	public final RecyclerView recyclerView;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView valueText;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * Views are assigned in parameter order: the list, then title, subtitle and value. Super gets
	 * 0 observed fields.
	 */
	public AbstractRecyclerThreeTextBinding(Object _bindingComponent, View _root
			, RecyclerView recyclerView
			, TextView titleText
			, TextView subtitleText
			, TextView valueText
	) {
		super(_bindingComponent, _root, 0);
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}

}
