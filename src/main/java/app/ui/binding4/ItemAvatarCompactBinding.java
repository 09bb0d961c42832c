/*
 * Concrete binding for the row typed by AbstractAvatarInfoBinding. The public constructor lets
 * mapBindings walk the inflated tree once, placing each view whose id appears in sViewIndexes into
 * its slot, and the private constructor forwards chosen slots to the base. No data is bound, so
 * the lifecycle is one dirty flag: construction and invalidateAll() set it and request a rebind,
 * executeBindings() clears it, and hasPendingBindings() reads it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemAvatarCompactBinding extends AbstractAvatarInfoBinding {

	// Maps layout view ids to their index in the bindings array
	public static final SparseIntArray sViewIndexes;

	static {
		sViewIndexes = new SparseIntArray();
		sViewIndexes.put(2131363555, 1);
		sViewIndexes.put(2131363276, 2);
		sViewIndexes.put(2131362484, 3);
		sViewIndexes.put(2131363109, 4);
		sViewIndexes.put(2131363105, 5);
		sViewIndexes.put(2131364085, 6);
		sViewIndexes.put(2131362324, 7);
		sViewIndexes.put(2131362288, 8);
		sViewIndexes.put(2131362279, 9);
		sViewIndexes.put(2131364337, 10);
	}

	// Non-zero while bindings are pending
	public long mDirtyFlags = -1L;

	/**
	 * The array size 11 is the highest slot, 10, plus one for the root at slot 0. A listed id
	 * missing from the tree leaves its slot null.
	 */
	public ItemAvatarCompactBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 11, null, sViewIndexes));
	}

	/**
	 * Slots go to the base by position: 10 badgeImage, 9 nameText, 7 typeText, 3 subtitleText, 5
	 * dateText, 4 countText, 2 avatarImage. Slots 1, 6 and 8 are collected but not kept. Changing
	 * a slot number in the map without changing it here gives a field the wrong view or throws
	 * ClassCastException.
	 */
	private ItemAvatarCompactBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(root
				, (android.widget.ImageView) bindings[10]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[4]
				, (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
				, component);
		((RelativeLayout) bindings[0]).setTag(null);
		// Stores this binding as the root's tag so DataBindingUtil.getBinding(root) can find it.
		// The root must be a RelativeLayout, or the cast above throws.
		setRootTag(root);
		synchronized (this) {
			// The flags are set before requestRebind(), so hasPendingBindings() stays true until executeBindings() clears them.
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

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	/**
	 * Only clears the flags and changes no view, so content must be written to the public fields
	 * directly.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

}
