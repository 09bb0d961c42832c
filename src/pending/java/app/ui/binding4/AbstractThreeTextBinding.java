package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractThreeTextBinding extends F0.j {
	public static final int LOCAL_FIELD_COUNT;
	public final TextView nameText;
	public final TextView typeText;
	public final TextView valueText;

	static {
		// Zero, matching the first argument to the superclass constructor.
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * Subclasses must keep this argument order. All three are TextViews, so a swap still compiles.
	 */
	public AbstractThreeTextBinding(Object _bindingComponent, View _root
			, TextView nameText
			, TextView typeText
			, TextView valueText
	) {
		super(0, _root, _bindingComponent);
		this.nameText = nameText;
		this.typeText = typeText;
		this.valueText = valueText;
	}

}
