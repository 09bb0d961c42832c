/*
 * Implements SummaryListBinding: it finds the layout's views with mapBindings and shows or hides
 * footerLabel based on the summary model's enabled flag. State flows through pendingFlags.
 * Setters, field-change notices and invalidateAll set dirty bits under the instance lock, and
 * requestRebind schedules a pass. executeBindings then takes and clears the bits in one locked
 * step before touching any view.
 */
package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.overtime.FlagState;
import androidx.databinding.DataBindingComponent;

public final class SummaryListBindingImpl extends SummaryListBinding {

	/**
	 * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 and 1 are absent
	 * from this map and hold the root and footerLabel, whose tags the constructor clears.
	 */
	public static final SparseIntArray viewIdToIndex;
	/**
	 * Dirty bits: 1 marks a new or changed model, 4 marks a change to the model's field id 315,
	 * and 8 marks a full invalidate.
	 */
	public long pendingFlags;

	static {
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(2131361935, 2);
		viewIdToIndex.put(2131364130, 3);
		viewIdToIndex.put(2131363982, 4);
		viewIdToIndex.put(2131364148, 5);
		viewIdToIndex.put(2131363344, 6);
		viewIdToIndex.put(2131362557, 7);
		viewIdToIndex.put(2131362558, 8);
		viewIdToIndex.put(2131362004, 9);
		viewIdToIndex.put(2131362559, 10);
		viewIdToIndex.put(2131364395, 11);
		viewIdToIndex.put(2131364393, 12);
		viewIdToIndex.put(2131363052, 13);
		viewIdToIndex.put(2131363048, 14);
	}

	public SummaryListBindingImpl(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 15, null, viewIdToIndex));
	}

	private SummaryListBindingImpl(DataBindingComponent component, View root, Object[] views) {
		super(component, root, (View) views[9], (LinearLayout) views[7],
				(LinearLayout) views[8], (RecyclerView) views[14], (TextView) views[13],
				(RecyclerView) views[6], (Toolbar) views[3], (RelativeLayout) views[5],
				(TextView) views[1], (RecyclerView) views[12], (TextView) views[11]);
		pendingFlags = -1L;
		((CoordinatorLayout) views[0]).setTag(null);
		footerLabel.setTag(null);
		setRootTag(root);
		// Bit 8 is inside the 13 mask that executeBindings() checks, so the first pass always applies
		// footerLabel visibility.
		synchronized (this) { pendingFlags = 8L; }
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = pendingFlags;
			pendingFlags = 0L;
		}

		FlagState model = summaryModel;
		// Mask 13 covers bits 1, 4 and 8, so setSummaryModel, the observed field change and
		// invalidateAll each force the visibility to be recomputed.
		long dirtyMask = flags & 13L;
		int visibility = View.VISIBLE;

		if (dirtyMask != 0L) {
			// A null model, or a null result from getEnabled(), unboxes to false and hides the
			// footer. For example, getEnabled() returning TRUE keeps it VISIBLE.
			boolean enabled = safeUnbox(
					model != null ? model.getEnabled() : null);
			if (dirtyMask != 0) {
				flags |= enabled ? 32L : 16L;
			}
			if (!enabled) {
				visibility = View.GONE;
			}
		}

		if ((flags & 13L) != 0L) {
			footerLabel.setVisibility(visibility);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return pendingFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.pendingFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 228 is accepted. Returning false for any other id tells the caller this
		// binding has no such variable.
		if (variableId == 228) {
			setSummaryModel((FlagState) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final boolean onFieldChange(int index, Object obj, int localFieldId) {
		// Index 0 is the slot that setSummaryModel registers. Field id 0 means the whole model
		// changed, and field ids other than 0 and 315 cause no rebind.
		if (index != 0) return false;
		FlagState model = (FlagState) obj;
		if (localFieldId == 0) {
			synchronized (this) { pendingFlags |= 1L; }
		} else if (localFieldId == 315) {
			synchronized (this) { pendingFlags |= 4L; }
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final void setSummaryModel(FlagState model) {
		// Registering first moves the change listener from any previous model to the new one, or
		// drops it for null, before the field is replaced.
		updateRegistration(0, model);
		this.summaryModel = model;
		synchronized (this) { pendingFlags |= 1L; }
		notifyPropertyChanged(228);
		requestRebind();
	}
}
