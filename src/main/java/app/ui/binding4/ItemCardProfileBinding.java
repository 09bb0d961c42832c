/*
 * Concrete binding for AbstractProfileDetailBinding's layout. mapBindings resolves twenty ids into
 * a 21-slot array, seven of which reach the base, while the rest are located and then dropped. The
 * binding holds no variables, so its only state is mDirtyFlags: set on construction and by
 * invalidateAll(), cleared by executeBindings(), and reported by hasPendingBindings().
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemCardProfileBinding extends AbstractProfileDetailBinding {

	// Maps layout view ids to their index in the bindings array
	public static final SparseIntArray sViewIndexes;

	static {
		sViewIndexes = new SparseIntArray();
		// The twenty entries map to slots 1 through 20, each slot used once.
		sViewIndexes.put(2131362144, 1);
		sViewIndexes.put(2131364132, 2);
		sViewIndexes.put(2131362539, 3);
		sViewIndexes.put(2131362582, 4);
		sViewIndexes.put(2131362572, 5);
		sViewIndexes.put(2131363756, 6);
		sViewIndexes.put(2131363783, 7);
		sViewIndexes.put(2131364109, 8);
		sViewIndexes.put(2131364153, 9);
		sViewIndexes.put(2131362665, 10);
		sViewIndexes.put(2131362657, 11);
		sViewIndexes.put(2131362666, 12);
		sViewIndexes.put(2131362667, 13);
		sViewIndexes.put(2131363031, 14);
		sViewIndexes.put(2131362021, 15);
		sViewIndexes.put(2131363303, 16);
		sViewIndexes.put(2131363310, 17);
		sViewIndexes.put(2131363421, 18);
		sViewIndexes.put(2131361963, 19);
		sViewIndexes.put(2131361964, 20);
	}

	// Non-zero while bindings are pending
	public long mDirtyFlags = -1L;

	public ItemCardProfileBinding(DataBindingComponent component, View root) {
		// 21 is slot 20 plus the root's slot 0.
		this(component, root, mapBindings(component, root, 21, null, sViewIndexes));
	}

	private ItemCardProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Forwarded slots: 20 nameText, 5 typeText, 13 phoneText, 14 divider, 18 emailText, 8
		// addressText, 9 separator. Slots 14 and 9 are cast only to View, so those entries accept
		// any widget. Slots 1 to 4, 6, 7, 10 to 12, 15 to 17 and 19 are not forwarded.
		super(component, root
				, (android.widget.TextView) bindings[20]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[13]
				, (android.view.View) bindings[14]
				, (android.widget.TextView) bindings[18]
				, (android.widget.TextView) bindings[8]
				, (android.view.View) bindings[9]);
		((RelativeLayout) bindings[0]).setTag(null);
		// The root's own tag was just cleared, and this stores the binding there. The root must be
		// a RelativeLayout for the cast above to pass.
		setRootTag(root);
		synchronized (this) {
			// The flags are set under the lock before requestRebind(), so hasPendingBindings() stays true until executeBindings() clears
			// them.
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
	 * Nothing is copied into views; the call only marks the binding as up to date.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

}
