package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerThreeTextBinding extends F0.j {
	public static final int LOCAL_FIELD_COUNT;
	public final RecyclerView recyclerView;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView valueText;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * The component comes first, then the root, the RecyclerView and three TextViews. The
	 * TextViews share a type, so a swapped argument still compiles.
	 */
	public AbstractRecyclerThreeTextBinding(Object _bindingComponent, View _root
			, RecyclerView recyclerView
			, TextView titleText
			, TextView subtitleText
			, TextView valueText
	) {
		super(0, _root, _bindingComponent);
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}

}
