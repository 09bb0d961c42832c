/*
 * Abstract binding for the modify-leave-time screen. It holds the toolbar, container, item list,
 * and cancel and save buttons, plus one ModifyLeaveTimeViewModel that a subclass stores through
 * setViewModel and getViewModel returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.leave.viewmodel.ModifyLeaveTimeViewModel;

/** Base of LeaveSummaryBinding (activity_modify_leave_time): the views ModifyLeaveTimeActivity uses and its view model. */
public abstract class ButtonsBinding extends ViewDataBinding {
	public final Toolbar toolbar;
	public final LinearLayout container;
	public final RecyclerView itemList;
	public final Button cancelButton;
	public final Button saveButton;
	/**
	 * Protected so the subclass's setViewModel can assign it; getViewModel returns null until
	 * then.
	 */
	protected ModifyLeaveTimeViewModel mViewModel;

	protected ButtonsBinding(Object component, View root, Toolbar toolbar, LinearLayout container, RecyclerView itemList, Button cancelButton, Button saveButton) {
		// Zero local fields, so the view model is not observed for changes here.
		super(component, root, 0);
		this.toolbar = toolbar;
		this.container = container;
		this.itemList = itemList;
		this.cancelButton = cancelButton;
		this.saveButton = saveButton;
	}

	public abstract void setViewModel(ModifyLeaveTimeViewModel viewModel);

	public ModifyLeaveTimeViewModel getViewModel() {
		return mViewModel;
	}
}
