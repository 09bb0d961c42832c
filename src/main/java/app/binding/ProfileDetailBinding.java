/*
 * Abstract data-binding base that holds the fourteen views of the qualifications-and-skills page:
 * twelve TextViews and two ImageViews. It has no variables and no bindings of its own. Subclasses
 * resolve the views and pass them up in this constructor's order; for example,
 * MapRequestTravelFlagged reorders its own parameters to match that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Base of the own profile's qualifications-and-skills page (app.ui.profile2.ProfileDetailFragment). */
public abstract class ProfileDetailBinding extends ViewDataBinding {
	/**
	 * Titles, the rows' detail texts and the two counts are all TextViews and are assigned only
	 * once, in the constructor.
	 */
	public final TextView qualificationsTitle;
	public final TextView skillsTitle;
	public final TextView qualificationType;
	public final TextView qualificationName;
	public final TextView qualificationInstitute;
	public final TextView qualificationFrom;
	public final TextView qualificationTo;
	public final TextView skillCategory;
	public final TextView skillName;
	public final TextView skillDescription;
	public final TextView qualificationsCount;
	public final TextView skillsCount;
	/**
	 * The two buttons are ImageViews, one for the qualifications section and one for the skills
	 * section.
	 */
	public final ImageView qualificationsButton;
	public final ImageView skillsButton;

	/**
	 * The parameters are positional, and every one is a TextView until the last two. Passing two
	 * text views in swapped order would compile but show each value in the other's place.
	 */
	protected ProfileDetailBinding(Object component, View root, TextView qualificationsTitle, TextView skillsTitle,
			TextView qualificationType, TextView qualificationName, TextView qualificationInstitute, TextView qualificationFrom,
			TextView qualificationTo, TextView skillCategory, TextView skillName, TextView skillDescription,
			TextView qualificationsCount, TextView skillsCount, ImageView qualificationsButton, ImageView skillsButton) {
		// Passing 0 registers no observable fields, so the base never needs to react to field
		// changes.
		super(component, root, 0);
		this.qualificationsTitle = qualificationsTitle;
		this.skillsTitle = skillsTitle;
		this.qualificationType = qualificationType;
		this.qualificationName = qualificationName;
		this.qualificationInstitute = qualificationInstitute;
		this.qualificationFrom = qualificationFrom;
		this.qualificationTo = qualificationTo;
		this.skillCategory = skillCategory;
		this.skillName = skillName;
		this.skillDescription = skillDescription;
		this.qualificationsCount = qualificationsCount;
		this.skillsCount = skillsCount;
		this.qualificationsButton = qualificationsButton;
		this.skillsButton = skillsButton;
	}
}
