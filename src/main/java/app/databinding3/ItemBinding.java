/*
 * Binds an item row that has no expressions. mapBindings collects six slots, five views go to
 * AbstractItemBinding, and the root LinearLayout has its tag cleared. A single 0x1 flag keeps one
 * pass pending until executeBindings() clears it. After that, onFieldChange rejects every change
 * and setVariable stores nothing.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class ItemBinding extends AbstractItemBinding {
	/**
	 * Slots 1 to 5 are keyed by view id. The root stays in slot 0.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(2131362743, 1);
		sViewsWithIds.put(2131362738, 2);
		sViewsWithIds.put(2131364028, 3);
		sViewsWithIds.put(2131364027, 4);
		sViewsWithIds.put(2131361959, 5);
	}

	public long mDirtyFlags = -1L;

	public ItemBinding(DataBindingComponent bindingComponent, View root) {
		// The 6 passed here must be one more than the highest slot, 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots reach the base in this order: 5 icon, 2 badge, 1 container, 4 label, 3 sub-label.
		// Each index is tied to its parameter position.
		super(bindingComponent, root, (ImageView) bindings[5],
				(ImageView) bindings[2],
				(RelativeLayout) bindings[1],
				(TextView) bindings[4],
				(TextView) bindings[3]);
		((LinearLayout) bindings[0]).setTag(null);
		// Stores this binding on the root so the library can recover it from the view.
		setRootTag(root);
		synchronized (this) {
			// 0x1 keeps hasPendingBindings() true until the first executeBindings(), which only clears the flags.
			this.mDirtyFlags = 0x1;
		}
		// Only schedules the pass. The flag set above stays up until it runs.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// The pass has no views to update, so it only clears the flags under the lock.
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With nothing registered as observable, no change is ever accepted.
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
			// Assigns rather than ORs, because 0x1 is the only bit.
			this.mDirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Reports every id as accepted while keeping no value.
		return true;
	}
}
