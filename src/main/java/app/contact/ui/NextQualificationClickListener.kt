package app.contact.ui

import android.view.View

/**
 * IndividualInfoFragment's next-qualification button: steps to the next qualification, wrapping to
 * the first after the last, as NextSkillClickListener steps the skills.
 */
class NextQualificationClickListener(val fragment: IndividualInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val qualifications = fragment.individualInfo!!.qualifications
        if (qualifications.isEmpty()) return
        fragment.qualificationIndex++
        if (fragment.qualificationIndex >= qualifications.size || fragment.qualificationIndex < 0) fragment.qualificationIndex = 0
        fragment.bindQualification(fragment.qualificationIndex)
    }
}
