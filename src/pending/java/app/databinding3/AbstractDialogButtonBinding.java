package app.databinding3;

import android.view.View;
import android.widget.Button;

/**
 * Base holding the single dialog button. Its subclass's k accepts no change.
 */
public abstract class AbstractDialogButtonBinding extends F0.j {
	public AbstractDialogButtonBinding(Object bindingComponent, View root, Button button) {
		super(0, root, bindingComponent);
		this.mButton = button;
	}

	public final Button mButton;
}
