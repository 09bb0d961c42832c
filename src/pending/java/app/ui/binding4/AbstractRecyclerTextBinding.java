package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerTextBinding extends F0.j {
	public static final int LOCAL_FIELD_COUNT;
	public final RecyclerView recyclerView;
	public final TextView titleText;

	static {
		// Zero, matching the first argument passed to the superclass constructor below.
		LOCAL_FIELD_COUNT = 0;
	}

	public AbstractRecyclerTextBinding(Object _bindingComponent, View _root
			, RecyclerView recyclerView
			, TextView titleText
	) {
		super(0, _root, _bindingComponent);
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}

}
