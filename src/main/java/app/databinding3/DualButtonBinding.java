/*
 * Binds a two-button layout that has no expressions. The constructor finds five views through
 * sViewsWithIds and mapBindings, gives the two buttons to AbstractDualButtonBase, and marks one
 * pass as pending. Later, executeBindings() only clears mDirtyFlags, onFieldChange rejects every
 * change, and setVariable stores nothing, so the views keep what the layout gave them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class DualButtonBinding extends AbstractDualButtonBase {
	/**
	 * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is kept
	 * for the root, which has no entry here.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131363582, 1);
		sViewsWithIds.put(2131364057, 2);
		sViewsWithIds.put(2131362086, 3);
		sViewsWithIds.put(2131362087, 4);
	}

	public long mDirtyFlags = -1L;

	public DualButtonBinding(DataBindingComponent bindingComponent, View root) {
		// The 5 passed here must be larger than the highest slot in sViewsWithIds, which is 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private DualButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 becomes the positive button and slot 4 the negative one. Swapping the indices
		// would swap the fields.
		super(bindingComponent, root, (Button) bindings[3],
				(Button) bindings[4]);
		// type checks on views that are not bound
		TextView separator = (TextView) bindings[1];
		TextView message = (TextView) bindings[2];
		((LinearLayout) bindings[0]).setTag(null);
		// Stores this binding on the root view so the library can find the binding from that view
		// later.
		setRootTag(root);
		synchronized (this) {
			// 0x1 keeps hasPendingBindings() true until the first executeBindings(), which only clears the flags.
			this.mDirtyFlags = 0x1;
		}
		// Schedules executeBindings() rather than running it now. That pass then clears the 0x1
		// set above.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// No view depends on data, so the pass only resets the flags, under the same lock the
		// other methods take.
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is registered through updateRegistration, so no change can mark this binding
		// dirty.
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
			// Assigns the single 0x1 bit, because it is the only flag this class uses.
			this.mDirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for every variableId while storing nothing.
		return true;
	}
}
