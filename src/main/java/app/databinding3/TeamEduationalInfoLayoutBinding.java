/*
 * Builds the education page's binding by walking the inflated view tree once. The walk places the
 * root and fourteen id-mapped views in an array, which is handed to BaseBinding's constructor in
 * slot order. After that the class keeps only a dirty-flag word. Construction and invalidateAll
 * set the word and request a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds team_eduational_info_layout (a team member's education page) with no expressions: its views go to
 * BaseBinding's fields. Every update pass only clears the flags.
 */
public final class TeamEduationalInfoLayoutBinding extends BaseBinding {
	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
	 * mapped slots run 1 to 14, and the length 15 given to mapBindings must stay one more than the
	 * largest slot.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.obladex.hcmv3.R.id.qualificationsLabel, 1);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.skillsLabel, 2);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.qualificationType, 3);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.qualificationName, 4);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.qualificationInstitute, 5);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.qualificationFrom, 6);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.qualificationTo, 7);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.skillCategory, 8);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.skillName, 9);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.skillDescription, 10);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.qualificationCount, 11);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.skillCount, 12);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.qualificationButton, 13);
		sViewsWithIds.put(com.obladex.hcmv3.R.id.skillButton, 14);
	}

	public long mDirtyFlags = -1L;

	public TeamEduationalInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
	}

	private TeamEduationalInfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots follow sViewsWithIds. An id missing from the layout leaves its slot null, so the
		// base receives a null view. A view whose class differs from its cast throws
		// ClassCastException.
		super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14]);
		((View) bindings[0]).setTag(null);
		setRootTag(root);
		synchronized (this) {
			// Setting 0x1 before requestRebind makes hasPendingBindings return true until the
			// scheduled executeBindings runs and clears the word.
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
