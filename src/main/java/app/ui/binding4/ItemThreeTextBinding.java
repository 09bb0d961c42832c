/*
 * Concrete AbstractThreeTextBinding. Three ids map to slots 1 to 3, mapBindings fills a 4-slot
 * array, and each mapped slot becomes a base field. Rebind state is a single dirty flag guarded by
 * the instance lock: invalidateAll() and construction raise it, and executeBindings(), which
 * touches no views, clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemThreeTextBinding extends AbstractThreeTextBinding {

	// Maps layout view ids to their index in the bindings array
	public static final SparseIntArray sViewIndexes;

	static {
		sViewIndexes = new SparseIntArray();
		sViewIndexes.put(2131362336, 1);
		sViewIndexes.put(2131362588, 2);
		sViewIndexes.put(2131363595, 3);
	}

	// Non-zero while bindings are pending
	public long mDirtyFlags = -1L;

	public ItemThreeTextBinding(DataBindingComponent component, View root) {
		// 4 is the highest slot, 3, plus the root's slot 0.
		this(component, root, mapBindings(component, root, 4, null, sViewIndexes));
	}

	private ItemThreeTextBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Slots go straight across: 1 nameText, 2 typeText, 3 valueText. The root at slot 0 must
		// be a LinearLayout.
		super(component, root
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]);
		((LinearLayout) bindings[0]).setTag(null);
		// The cleared layout tag is replaced by this binding so DataBindingUtil.getBinding(root)
		// finds it.
		setRootTag(root);
		synchronized (this) {
			// The flags are set before requestRebind(), so hasPendingBindings() reports pending work until executeBindings() clears it.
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
	 * Accepts any variable id, keeps nothing and returns true.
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
