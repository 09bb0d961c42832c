/*
 * On a click, moves the target IndividualInfoFragment's skillIndex forward and shows that skill,
 * going back to the first skill after the last one. Each branch calls refreshSkills and then
 * bindSkill with the new index.
 */
package app.ui.adapter;

import android.view.View;

import app.contact.ui.IndividualInfoFragment;

import com.obladex.hcmv3.team.ui.model.IndividualInfo;

import kotlin.jvm.internal.Intrinsics;

/** Steps an IndividualInfoFragment to its next skill. */
public final class NextSkillClickListener implements View.OnClickListener {
  public final Object target;

  public NextSkillClickListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
        IndividualInfoFragment individualInfoFragment = (IndividualInfoFragment) this.target;
        Intrinsics.checkNotNullParameter(individualInfoFragment, "this$0");
        IndividualInfo individualInfo = individualInfoFragment.individualInfo;
        Intrinsics.checkNotNull(individualInfo);
        // With no skills the index stays as it is and nothing is redrawn.
        if (!individualInfo.getSkills().isEmpty()) {
          individualInfoFragment.skillIndex++;
          int i = individualInfoFragment.skillIndex;
          IndividualInfo individualInfo2 = individualInfoFragment.individualInfo;
          Intrinsics.checkNotNull(individualInfo2);
          // Example with 3 skills: index 0 becomes 1 and 1 becomes 2, and both are shown here.
          // Index 2 becomes 3, which is out of range, so the last branch resets it to 0.
          if (i < individualInfo2.getSkills().size() && individualInfoFragment.skillIndex > 0) {
            individualInfoFragment.refreshSkills();
            individualInfoFragment.bindSkill(individualInfoFragment.skillIndex);
            return;
          } else if (individualInfoFragment.skillIndex < 0) {
            IndividualInfo individualInfo3 = individualInfoFragment.individualInfo;
            Intrinsics.checkNotNull(individualInfo3);
            individualInfoFragment.skillIndex = individualInfo3.getSkills().size() - 1;
            individualInfoFragment.refreshSkills();
            individualInfoFragment.bindSkill(individualInfoFragment.skillIndex);
            return;
          } else {
            // Covers an index past the end, and an index that went from -1 to 0; both show the
            // first skill.
            individualInfoFragment.skillIndex = 0;
            individualInfoFragment.refreshSkills();
            individualInfoFragment.bindSkill(individualInfoFragment.skillIndex);
            return;
          }
        } else {
          return;
        }
  }
}
