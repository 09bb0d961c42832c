/*
 * Concrete binding for AbstractAvatarDetailBinding. mapBindings collects the row's views into a
 * 13-slot array, seven slots become base fields, and a dirty flag guarded by the instance lock
 * tracks whether a rebind is pending. Nothing is bound from variables, so a rebind only resets
 * that flag.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemAvatarInfoBinding extends AbstractAvatarDetailBinding {

	// Maps layout view ids to their index in the bindings array
	public static final SparseIntArray sViewIndexes;

	static {
		sViewIndexes = new SparseIntArray();
		sViewIndexes.put(2131362904, 1);
		sViewIndexes.put(2131363276, 2);
		sViewIndexes.put(2131362484, 3);
		sViewIndexes.put(2131364266, 4);
		sViewIndexes.put(2131364255, 5);
		sViewIndexes.put(2131364085, 6);
		sViewIndexes.put(2131362324, 7);
		sViewIndexes.put(2131362585, 8);
		sViewIndexes.put(2131362572, 9);
		sViewIndexes.put(2131364121, 10);
		sViewIndexes.put(2131364109, 11);
		sViewIndexes.put(2131364337, 12);
	}

	// Non-zero while bindings are pending
	public long mDirtyFlags = -1L;

	/**
	 * 13 comes from the highest slot in sViewIndexes, 12, plus slot 0 for the root RelativeLayout.
	 */
	public ItemAvatarInfoBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 13, null, sViewIndexes));
	}

	/**
	 * Forwarded slots: 12 badgeImage, 7 nameText, 3 typeText, 9 subtitleText, 11 dateText, 5
	 * countText, 2 avatarImage. Slots 1, 4, 6, 8 and 10 are located but dropped.
	 */
	private ItemAvatarInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(root
				, (android.widget.ImageView) bindings[12]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[5]
				, (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
				, component);
		((RelativeLayout) bindings[0]).setTag(null);
		// After the layout tag on the root is cleared, this records the binding on the root so
		// DataBindingUtil.getBinding can return it.
		setRootTag(root);
		// The flags are set under the lock before requestRebind(), so hasPendingBindings() returns true until executeBindings() runs.
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * With no observed fields registered, no field change can call for a rebind.
	 */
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
	 * Accepts any variableId, discards the value and reports success to the caller.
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
