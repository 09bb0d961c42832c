package app.databinding3;

import android.view.View;
import android.widget.Button;

/**
 * Same shape as AbstractDualButtonBinding: positive button first, then negative, both final.
 */
public abstract class AbstractDualButtonBase extends F0.j {
	public AbstractDualButtonBase(Object bindingComponent, View root, Button positiveButton, Button negativeButton) {
		super(0, root, bindingComponent);
		this.mPositiveButton = positiveButton;
		this.mNegativeButton = negativeButton;
	}

	public final Button mPositiveButton;

	public final Button mNegativeButton;
}
