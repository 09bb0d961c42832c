/*
 * Builds the personal-info binding by walking the inflated tree once. The walk places the root at
 * slot 0 and nine id-mapped views at slots 1 to 9, which are passed in that order to
 * ProfileDetailBinding's constructor. The class's only own state is the dirty-flag word.
 * Construction and invalidateAll set it to 0x1 and request a rebind, and executeBindings resets it
 * to zero.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds team_personal_info_layout (a team member's personal info page) with no expressions: its views go to
 * ProfileDetailBinding's fields. Every update pass only clears the flags.
 */
public final class TeamPersonalInfoLayoutBinding extends ProfileDetailBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.obladex.hcmv3.R.id.designationText, 1);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.orgEntityText, 2);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.levelNameText, 3);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.appointmentDateText, 4);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.birthDateText, 5);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.serviceText, 6);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.reportingPersonText, 7);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.reportingCountText, 8);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.reportingPersonsList, 9);
	}

	public long mDirtyFlags = -1L;

	public TeamPersonalInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
		// Length 10 covers slot 0 plus the largest slot in sViewsWithIds, which is 9. Adding a
		// view needs a new slot and a larger count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	private TeamPersonalInfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[9]);
		((View) bindings[0]).setTag(null);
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
