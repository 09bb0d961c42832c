/*
 * Declares a base binding with two final Button fields, set once in the constructor, which passes
 * 0 as ViewDataBinding's first argument.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * DualButtonBinding extends this base.
 */
public abstract class AbstractDualButtonBase extends ViewDataBinding {
	public AbstractDualButtonBase(Object bindingComponent, View root, Button positiveButton, Button negativeButton) {
		super(bindingComponent, root, 0);
		this.mPositiveButton = positiveButton;
		this.mNegativeButton = negativeButton;
	}

	public final Button mPositiveButton;

	public final Button mNegativeButton;
}
