package app.databinding3;

import android.view.View;
import android.widget.Button;

/**
 * Base holding two buttons. The constructor takes the positive button first, then the negative.
 */
public abstract class AbstractDualButtonBinding extends F0.j {
	public AbstractDualButtonBinding(Object bindingComponent, View root, Button positiveButton, Button negativeButton) {
		super(0, root, bindingComponent);
		this.mPositiveButton = positiveButton;
		this.mNegativeButton = negativeButton;
	}

	public final Button mPositiveButton;

	public final Button mNegativeButton;
}
