/*
 * Concrete AbstractImageTextBinding. mapBindings gathers six id-mapped views into a 7-slot array,
 * three of them are passed up, and a lock-guarded dirty flag records whether executeBindings() is
 * pending. Nothing is bound from variables.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemImageTextBinding extends AbstractImageTextBinding {

	// Maps layout view ids to their index in the bindings array
	public static final SparseIntArray sViewIndexes;

	static {
		sViewIndexes = new SparseIntArray();
		sViewIndexes.put(2131362904, 1);
		sViewIndexes.put(2131364098, 2);
		sViewIndexes.put(2131363391, 3);
		sViewIndexes.put(2131363395, 4);
		sViewIndexes.put(2131363392, 5);
		sViewIndexes.put(2131364337, 6);
	}

	// Non-zero while bindings are pending
	public long mDirtyFlags = -1L;

	public ItemImageTextBinding(DataBindingComponent component, View root) {
		// 7 slots: the ids map to 1 through 6, and 0 is the root.
		this(component, root, mapBindings(component, root, 7, null, sViewIndexes));
	}

	private ItemImageTextBinding(DataBindingComponent component, View root, Object[] bindings) {
		// The icon comes from slot 6, nameText from slot 3 and typeText from slot 5; slots 1, 2
		// and 4 are located but discarded. Because getDateText() in the base returns typeText, it
		// yields the view from slot 5.
		super(root
				, (android.widget.ImageView) bindings[6]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[5]
				, component);
		((RelativeLayout) bindings[0]).setTag(null);
		// Registers the binding as the root's tag after the layout tag is cleared. A root that is
		// not a RelativeLayout fails at that cast.
		setRootTag(root);
		synchronized (this) {
			// The flags are set under the lock before requestRebind(), so hasPendingBindings() returns true until executeBindings() runs.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the flag and requests a rebind, which in this class only clears the flag again.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

}
