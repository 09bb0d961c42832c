package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds team_eduational_info_layout (a team member's education page) with no expressions. Every update
 * pass only clears the flags.
 */
public final class TeamEduationalInfoLayoutBinding extends ViewDataBinding {
	public long mDirtyFlags = -1L;

	public TeamEduationalInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
		setRootTag(root);
		synchronized (this) {
			this.mDirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
