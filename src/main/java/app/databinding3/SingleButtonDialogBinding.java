/*
 * Binds a one-button dialog layout that has no expressions. mapBindings fills four slots, slot 3
 * becomes the base's button, and slots 1 and 2 are only type-checked. The root LinearLayout's tag
 * is cleared. executeBindings() only clears mDirtyFlags, onFieldChange refuses every change, and
 * setVariable accepts any id without keeping the value.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class SingleButtonDialogBinding extends AbstractDialogButtonBinding {
	/**
	 * Slots 1 to 3 are keyed by view id. The root is in slot 0.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131363581, 1);
		sViewsWithIds.put(2131364046, 2);
		sViewsWithIds.put(2131362080, 3);
	}

	public long mDirtyFlags = -1L;

	public SingleButtonDialogBinding(DataBindingComponent bindingComponent, View root) {
		// The 4 passed here is one more than the highest slot, 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private SingleButtonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 is the only view handed to the base.
		super(bindingComponent, root, (Button) bindings[3]);
		// type checks on views that are not bound
		TextView separator = (TextView) bindings[1];
		TextView message = (TextView) bindings[2];
		((LinearLayout) bindings[0]).setTag(null);
		// Ties this binding to the root view so the library can look it up from that view.
		setRootTag(root);
		synchronized (this) {
			// Setting 0x1 makes hasPendingBindings() report a pending pass until the first executeBindings() clears it. executeBindings() has
			// no views to update.
			this.mDirtyFlags = 0x1;
		}
		// The pass runs later, and until then the flag keeps the binding marked pending.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// Clearing the flags under the lock matches the lock taken by hasPendingBindings() and
		// invalidateAll().
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable is registered, so no change is ever taken.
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
			// Assigns 0x1 rather than OR-ing, because it is the only bit.
			this.mDirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any id and stores nothing.
		return true;
	}
}
