package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The views of educational_info_layout that DetailsScreenBinding hands up, in the order it passes them: the own
 * profile's qualifications-and-skills page (app.ui.profile2.ProfileDetailFragment reads them as ProfileDetailBinding).
 * Layout slots: qualifications title 2, count 3, button 4, type 6, name 8, institute 10, from 12, to 14; skills
 * title 15, count 16, button 17, category 19, name 21, description 23.
 */
public abstract class MapRequestTravelFlagged extends ProfileDetailBinding {

    protected MapRequestTravelFlagged(DataBindingComponent bindingComponent, View root, ImageView qualificationsButton,
            TextView qualificationsTitle, TextView skillsTitle, ImageView skillsButton, TextView qualificationFrom,
            TextView qualificationsCount, TextView qualificationInstitute, TextView qualificationType,
            TextView qualificationName, TextView skillName, TextView skillCategory, TextView skillsCount,
            TextView skillDescription, TextView qualificationTo) {
        super(bindingComponent, root, qualificationsTitle, skillsTitle, qualificationType, qualificationName,
                qualificationInstitute, qualificationFrom, qualificationTo, skillCategory, skillName, skillDescription,
                qualificationsCount, skillsCount, qualificationsButton, skillsButton);
    }
}
