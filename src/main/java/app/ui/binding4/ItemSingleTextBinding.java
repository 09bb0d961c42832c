package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemSingleTextBinding extends AbstractSingleTextBinding {

	// Maps layout view ids to their index in the bindings array
	public static final SparseIntArray sViewIndexes;

	static {
		sViewIndexes = new SparseIntArray();
		sViewIndexes.put(2131362492, 1);
	}

	// Non-zero while bindings are pending
	public long mDirtyFlags = -1L;

	public ItemSingleTextBinding(DataBindingComponent component, View root) {
		// 2 is one more than the only index in sViewIndexes, 1.
		this(component, root, mapBindings(component, root, 2, null, sViewIndexes));
	}

	private ItemSingleTextBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root
				, (android.widget.TextView) bindings[1]);
		((RelativeLayout) bindings[0]).setTag(null);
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
