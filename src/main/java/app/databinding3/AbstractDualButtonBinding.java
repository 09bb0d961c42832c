/*
 * Declares a base binding with two final Button fields, set once in the constructor, which passes
 * 0 as the first ViewDataBinding argument.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * DualButtonDialogBinding extends this base and hands it its buttons from mapped slots 3 and 4.
 */
public abstract class AbstractDualButtonBinding extends ViewDataBinding {
	public AbstractDualButtonBinding(Object bindingComponent, View root, Button positiveButton, Button negativeButton) {
		super(bindingComponent, root, 0);
		this.mPositiveButton = positiveButton;
		this.mNegativeButton = negativeButton;
	}

	public final Button mPositiveButton;

	public final Button mNegativeButton;
}
