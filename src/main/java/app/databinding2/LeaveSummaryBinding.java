/*
 * Binds the modify-leave-time screen. Views are found by id and no expression is bound, so the
 * dirty-tracking methods do nothing. All behaviour sits in setViewModel: cancel sends "finish" to
 * the view model's message listener, and save refreshes the access token with a callback that
 * carries the edited days as a JSON array.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.leave.viewmodel.HourlyLeaveDay;
import app.leave.viewmodel.ModifyLeaveTimeCallback;
import app.leave.viewmodel.ModifyLeaveTimeViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obladex.hcmv3.R;

/** activity_modify_leave_time as the leave mapper binds it: toolbar, container, day list and the two buttons (cancel closes, save sends the days). */
public final class LeaveSummaryBinding extends ButtonsBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.itemList, 3);
		sViewsWithIds.put(R.id.cancelButton, 4);
		sViewsWithIds.put(R.id.saveButton, 5);
	}

	/**
	 * Six slots: the root in 0 and the five ids above in 1 to 5.
	 */
	public LeaveSummaryBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
	}

	private LeaveSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, (Toolbar) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[3], (Button) bindings[4], (Button) bindings[5]);
		((View) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setViewModel(ModifyLeaveTimeViewModel viewModel) {
		this.mViewModel = viewModel;
		// The listeners capture the viewModel argument itself, so a later setViewModel call
		// replaces them with listeners tied to the new view model.
		cancelButton.setOnClickListener(v -> viewModel.getMessageListener().onResult("finish"));
		// days(viewModel) runs when save is tapped, so the array reflects the entries as edited at
		// that moment, not when the view model was set.
		saveButton.setOnClickListener(v -> viewModel.getAuthSettings().refreshAccessToken(new ModifyLeaveTimeCallback(viewModel, days(viewModel))));
	}

	/** The edited days in the shape /leave/noofdays gave them (its hourlyLeaveDayDetail). */
	private static JsonArray days(ModifyLeaveTimeViewModel viewModel) {
		// One object per entry, in the entries' order, and an empty list gives an empty array.
		// Example: two entries yield two objects, each with leaveDate, shiftStartTime,
		// shiftEndTime, shiftHourCount and isMidnightShift.
		JsonArray a = new JsonArray();
		for (HourlyLeaveDay d : viewModel.getTimeEntries()) {
			JsonObject o = new JsonObject();
			o.addProperty("leaveDate", d.getDate());
			o.addProperty("shiftStartTime", d.getStartTime());
			o.addProperty("shiftEndTime", d.getEndTime());
			o.addProperty("shiftHourCount", d.getMinutes());
			o.addProperty("isMidnightShift", d.getMidnight());
			a.add(o);
		}
		return a;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		// Nothing is tracked, so this only schedules a pass whose executeBindings writes nothing.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// The binding holds no state that can fall out of date.
		return false;
	}

	@Override
	protected void executeBindings() {
	}
}
