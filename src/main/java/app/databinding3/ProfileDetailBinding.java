/*
 * Holds nine views of a team member's detail page as final public fields. Eight are TextViews for
 * designation, entity, level, the two dates, service, and the reporting person with a count, and
 * one is a RecyclerView for the reporting persons. A subclass finds the views and passes them in,
 * and the base itself binds no data.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the team member's personal-info page (ProfileDetailFragment): the texts it fills and the reporting persons' strip. */
public abstract class ProfileDetailBinding extends ViewDataBinding {
	public final TextView designationText;
	public final TextView orgEntityText;
	public final TextView levelNameText;
	public final TextView appointmentDateText;
	public final TextView birthDateText;
	public final TextView serviceText;
	public final TextView reportingPersonText;
	public final TextView reportingCountText;
	public final RecyclerView reportingPersonsList;

	protected ProfileDetailBinding(Object component, View root, TextView designationText, TextView orgEntityText,
			TextView levelNameText, TextView appointmentDateText, TextView birthDateText, TextView serviceText,
			TextView reportingPersonText, TextView reportingCountText, RecyclerView reportingPersonsList) {
		// Zero local fields, so the base observes nothing; callers fill the texts and give the
		// list its adapter themselves.
		super(component, root, 0);
		this.designationText = designationText;
		this.orgEntityText = orgEntityText;
		this.levelNameText = levelNameText;
		this.appointmentDateText = appointmentDateText;
		this.birthDateText = birthDateText;
		this.serviceText = serviceText;
		this.reportingPersonText = reportingPersonText;
		this.reportingCountText = reportingCountText;
		this.reportingPersonsList = reportingPersonsList;
	}
}
