package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * No expressions: onFieldChange never accepts a change, and mDirtyFlags stays 0 unless written elsewhere, so
 * hasPendingBindings() reports nothing pending.
 */
public final class TextOnlyBinding extends AbstractTextBinding {

	// The module's mapper builds this binding from the views found here.
	public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
		return mapBindings(null, root, count, null, ids);
	}

	public long mDirtyFlags;

	// The module's mapper clears the title's tag through this name.
	public final TextView textView;

	public TextOnlyBinding(Object bindingComponent, View root, TextView title) {
		super(bindingComponent, root, title);
		this.textView = title;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
