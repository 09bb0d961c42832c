/*
 * Holds the views of the educational-info page: the section labels, the qualification and skill
 * fields, their counts and the two next buttons. It passes 0 observed fields to the base and
 * declares no variables, so this class writes no view itself and only keeps final references to
 * them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Base of the team member's educational-info page (IndividualInfoFragment): one qualification and one skill at a time, with counts and next buttons. */
public abstract class BaseBinding extends ViewDataBinding {
	public final TextView qualificationsLabel;
	public final TextView skillsLabel;
	public final TextView qualificationType;
	public final TextView qualificationName;
	public final TextView qualificationInstitute;
	public final TextView qualificationFrom;
	public final TextView qualificationTo;
	public final TextView skillCategory;
	public final TextView skillName;
	public final TextView skillDescription;
	public final TextView qualificationCount;
	public final TextView skillCount;
	public final ImageView qualificationButton;
	public final ImageView skillButton;

	/**
	 * Views are matched to fields purely by position. All but the last two parameters are
	 * TextViews, so a subclass that swaps two of them still compiles but fills the wrong field.
	 */
	protected BaseBinding(Object component, View root, TextView qualificationsLabel, TextView skillsLabel,
			TextView qualificationType, TextView qualificationName, TextView qualificationInstitute, TextView qualificationFrom,
			TextView qualificationTo, TextView skillCategory, TextView skillName, TextView skillDescription,
			TextView qualificationCount, TextView skillCount, ImageView qualificationButton, ImageView skillButton) {
		// With zero observable fields, no variable of this binding can be registered for change
		// notifications.
		super(component, root, 0);
		this.qualificationsLabel = qualificationsLabel;
		this.skillsLabel = skillsLabel;
		this.qualificationType = qualificationType;
		this.qualificationName = qualificationName;
		this.qualificationInstitute = qualificationInstitute;
		this.qualificationFrom = qualificationFrom;
		this.qualificationTo = qualificationTo;
		this.skillCategory = skillCategory;
		this.skillName = skillName;
		this.skillDescription = skillDescription;
		this.qualificationCount = qualificationCount;
		this.skillCount = skillCount;
		this.qualificationButton = qualificationButton;
		this.skillButton = skillButton;
	}
}
