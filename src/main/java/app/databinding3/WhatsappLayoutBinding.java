package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds whatsapp_layout: the contact's two texts and its call and message buttons, with no
 * expressions. The team mapper finds the views and sets the flags.
 */
public final class WhatsappLayoutBinding extends ViewDataBinding {
	// The layout tags every view the mapper reads, so none is found by its id alone.
	public static final SparseIntArray sViewsWithIds = null;

	public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
		return mapBindings(null, root, count, null, ids);
	}

	public long dirtyFlags = -1L;
	public final Button firstButton;
	public final Button secondButton;

	public WhatsappLayoutBinding(DataBindingComponent bindingComponent, View root, Button firstButton, Button secondButton) {
		super(bindingComponent, root, 0);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
