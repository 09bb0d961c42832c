/*
 * Declares the time change form's views that screen code reaches as public fields, and the two
 * setters a concrete binding implements for the view model and the request form. The views are
 * passed in through the constructor rather than looked up here, so the subclass decides how they
 * are found.
 */
package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.overtime.RequestFormData;
import app.overtime.TimeChangeWorkflowViewModel;

/**
 * Base of the time change workflow screen's binding (activity_time_change): the views
 * TimeChangeRequestWorkflowActivity styles and its two variables.
 */
public abstract class ActivityTimeChangeBinding extends ViewDataBinding {
	public final Toolbar toolbar;
	public final ConstraintLayout headerLayout;
	public final TextView employeeName;
	public final TextView employeeCode;
	public final TextView newTimeHeader;
	public final TextView existingTimeHeader;
	public final TextView remarksHeader;
	public final TextView inDateLabel;
	public final TextView outDateLabel;
	public final TextView inTimeLabel;
	public final TextView outTimeLabel;
	public final TextView in1Label;
	public final TextView in2Label;
	public final Button sendButton;

	/**
	 * Views are assigned in the order the parameters are declared; swapping two arguments of the
	 * same type, such as the TextView labels, still compiles but fills the wrong fields.
	 */
	protected ActivityTimeChangeBinding(Object component, View root, int localFieldCount, Toolbar toolbar,
			ConstraintLayout headerLayout, TextView employeeName, TextView employeeCode, TextView newTimeHeader,
			TextView existingTimeHeader, TextView remarksHeader, TextView inDateLabel, TextView outDateLabel,
			TextView inTimeLabel, TextView outTimeLabel, TextView in1Label, TextView in2Label, Button sendButton) {
		// localFieldCount is the number of observed-object slots the base binding reserves;
		// ActivityTimeChangeBindingImpl passes 1, for the form.
		super(component, root, localFieldCount);
		this.toolbar = toolbar;
		this.headerLayout = headerLayout;
		this.employeeName = employeeName;
		this.employeeCode = employeeCode;
		this.newTimeHeader = newTimeHeader;
		this.existingTimeHeader = existingTimeHeader;
		this.remarksHeader = remarksHeader;
		this.inDateLabel = inDateLabel;
		this.outDateLabel = outDateLabel;
		this.inTimeLabel = inTimeLabel;
		this.outTimeLabel = outTimeLabel;
		this.in1Label = in1Label;
		this.in2Label = in2Label;
		this.sendButton = sendButton;
	}

	/**
	 * The implementation stores the view model, marks it dirty and requests a rebind.
	 */
	public abstract void setViewModel(TimeChangeWorkflowViewModel viewModel);

	public abstract void setForm(RequestFormData form);
}
