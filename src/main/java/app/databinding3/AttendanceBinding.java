/*
 * Declares the team attendance views and the screen's two variables as fields that subclasses
 * fill. How each variable is set and observed is left to the subclass. The constructor only stores
 * the views. mViewModel and mTitleModel start null until a setter assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.team.ui.CalendarState;
import app.team.ui.TeamAttendanceViewModel;

/**
 * Base of ActivityTeamAttendanceBinding (activity_team_attendance): the views TeamAttendanceActivity
 * reads and the screen's two variables, the view model and its calendar title state.
 */
public abstract class AttendanceBinding extends ViewDataBinding {
	public final RecyclerView dateList;
	public final RecyclerView attendanceList;
	public final Button primaryButton;
	public final ConstraintLayout contentLayout;
	public final Button secondaryButton;
	public final TextView subtitleText;
	public final Toolbar toolbar;
	public final RelativeLayout topPanel;
	public final TextView titleText;
	/**
	 * Held without observation; the click listener in the subclass fetches it when it runs.
	 */
	public TeamAttendanceViewModel mViewModel;
	/**
	 * Null until setTitleModel assigns it; readers treat a null state as no year, no month and no
	 * data.
	 */
	public CalendarState mTitleModel;

	public AttendanceBinding(Object bindingComponent, View root, RecyclerView dateList, RecyclerView attendanceList, Button primaryButton, ConstraintLayout contentLayout, Button secondaryButton, TextView subtitleText, Toolbar toolbar, RelativeLayout topPanel, TextView titleText) {
		// One observed variable: the title state in local field 0.
		super(bindingComponent, root, 1);
		this.dateList = dateList;
		this.attendanceList = attendanceList;
		this.primaryButton = primaryButton;
		this.contentLayout = contentLayout;
		this.secondaryButton = secondaryButton;
		this.subtitleText = subtitleText;
		this.toolbar = toolbar;
		this.topPanel = topPanel;
		this.titleText = titleText;
	}

	public abstract void setViewModel(TeamAttendanceViewModel viewModel);

	public abstract void setTitleModel(CalendarState titleModel);
}
