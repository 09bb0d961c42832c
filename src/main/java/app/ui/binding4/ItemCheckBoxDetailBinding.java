/*
 * Builds a CheckRowBindingBase from an inflated row. mapBindings places ten views by id into an
 * 11-slot array, and five are handed on: one CheckBox, three TextViews and a RelativeLayout. A
 * synchronized dirty flag, set at construction and by invalidateAll() and cleared by
 * executeBindings(), is the only per-instance state this class adds.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemCheckBoxDetailBinding extends CheckRowBindingBase {

	// Maps layout view ids to their index in the bindings array
	public static final SparseIntArray sViewIndexes;

	static {
		sViewIndexes = new SparseIntArray();
		sViewIndexes.put(2131362904, 1);
		sViewIndexes.put(2131362167, 2);
		sViewIndexes.put(2131364253, 3);
		sViewIndexes.put(2131362813, 4);
		sViewIndexes.put(2131364337, 5);
		sViewIndexes.put(2131362035, 6);
		sViewIndexes.put(2131364251, 7);
		sViewIndexes.put(2131362804, 8);
		sViewIndexes.put(2131364252, 9);
		sViewIndexes.put(2131362812, 10);
	}

	// Non-zero while bindings are pending
	public long mDirtyFlags = -1L;

	/**
	 * The slot count 11 is the highest mapped slot, 10, plus the root.
	 */
	public ItemCheckBoxDetailBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 11, null, sViewIndexes));
	}

	private ItemCheckBoxDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Passed in this order: the CheckBox from slot 2, TextViews from slots 8, 10 and 4, and a
		// RelativeLayout from slot 5. Slots 1, 3, 6, 7 and 9 are not passed. Slot 0 and slot 5 are
		// both RelativeLayouts: the root and an inner one.
		super(component, root
				, (android.widget.CheckBox) bindings[2]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[4]
				, (android.widget.RelativeLayout) bindings[5]);
		((RelativeLayout) bindings[0]).setTag(null);
		// Tags the root with this binding, replacing the layout tag just removed, so
		// DataBindingUtil.getBinding(root) resolves it.
		setRootTag(root);
		synchronized (this) {
			// The flags are set under the lock before requestRebind() runs, so hasPendingBindings() returns true until executeBindings()
			// clears them.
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

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * Returns true whatever the id, and no variable is kept.
	 */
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
