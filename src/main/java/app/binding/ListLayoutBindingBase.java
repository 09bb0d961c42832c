package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.ProfileDetailBinding;

/**
 * The views of personal_info_layout that ListLayoutBinding hands up, in the order it passes them: the own
 * profile's personal-info page (app.ui.profile2.PersonalInfoFragment reads them as ProfileDetailBinding).
 * Layout slots: designation 2, organisation 4, level 6, appointment date 8, birthday 10, service 11, reporting
 * person 12, reporting count 13, reporting persons 14 (the mapper hands up none of 1, 3, 5, 7, 9).
 */
public abstract class ListLayoutBindingBase extends ProfileDetailBinding {

    protected ListLayoutBindingBase(Object bindingComponent, View root, RecyclerView reportingPersonsList,
            TextView levelNameText, TextView reportingPersonText, TextView designationText,
            TextView appointmentDateText, TextView orgEntityText, TextView birthDateText, TextView serviceText,
            TextView reportingCountText, TextView unused) {
        super(bindingComponent, root, designationText, orgEntityText, levelNameText, appointmentDateText,
                birthDateText, serviceText, reportingPersonText, reportingCountText, reportingPersonsList);
    }
}
