package app.databinding3;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the single dialog button. Its subclass's onFieldChange accepts no change.
 */
public abstract class AbstractDialogButtonBinding extends ViewDataBinding {
	public AbstractDialogButtonBinding(Object bindingComponent, View root, Button button) {
		super(bindingComponent, root, 0);
		this.mButton = button;
	}

	public final Button mButton;
}
