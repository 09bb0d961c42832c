/*
 * Shows one qualification and one skill at a time from the IndividualInfo passed in the fragment
 * arguments under "profileObj". onCreateView inflates the layout and reads that object.
 * onViewCreated then colours labels, count badges and the two next buttons from AuthDataHandler,
 * shows each list's size, and binds the entry at the current index, or blanks the fields when a
 * list is empty. bindQualification and bindSkill are public, and the click listeners are handed
 * this fragment. Both methods rely on onCreateView having run, since they use binding and
 * individualInfo.
 */
package app.contact.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.kodein.di.android.x.closestDI
import app.databinding3.BaseBinding
import app.ui.adapter.NextSkillClickListener
import org.kodein.di.instance
import app.util.pillOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.team.ui.model.IndividualInfo
import org.kodein.di.DIAware

class IndividualInfoFragment : Fragment(), DIAware {
override val di by closestDI()
    val authDataHandler: AuthDataHandler by instance()
    lateinit var binding: BaseBinding
    /**
     * Set in onCreateView; every later use goes through !!, so reading it before then throws.
     */
    @JvmField var individualInfo : IndividualInfo? = null


    /**
     * Read once in onViewCreated to pick the first entry shown; starts at 0 and must be below the
     * matching list's size when that list is non-empty.
     */
    @JvmField var qualificationIndex: Int = 0
    @JvmField var skillIndex: Int = 0



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.team_eduational_info_layout, container, false
        )

        // The cast throws if the argument is missing or holds another type, so the fragment needs
        // "profileObj" set before it is shown.
        individualInfo = requireArguments().getSerializable("profileObj") as IndividualInfo



        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Color.parseColor throws IllegalArgumentException on an unrecognised string, so a bad
        // text colour from AuthDataHandler stops the rest of this setup.
        binding.qualificationsLabel.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.skillsLabel.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationType.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationName.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationInstitute.setTextColor(Color.parseColor(authDataHandler.getTextColor()))

        binding.qualificationFrom.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationTo.setTextColor(Color.parseColor(authDataHandler.getTextColor()))

        binding.skillCategory.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.skillName.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.skillDescription.setTextColor(Color.parseColor(authDataHandler.getTextColor()))

        // Each count badge gets its own pill drawable built from the accent colour, passed for
        // both arguments.
        val drawable21 = pillOutlined(Color.parseColor(authDataHandler.getAccentColor()), Color.parseColor(authDataHandler.getAccentColor()))
        binding.qualificationCount.background = drawable21

        val drawable22 = pillOutlined(Color.parseColor(authDataHandler.getAccentColor()), Color.parseColor(authDataHandler.getAccentColor()))
        binding.skillCount.background = drawable22


        // ImageViewCompat applies the accent tint to the button icon through the compat library
        // rather than calling ImageView directly.
        val colorList3 = ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.qualificationButton, colorList3)

        val colorList5 = ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.skillButton, colorList5)


        var appr = NextQualificationClickListener(this)
        binding.qualificationButton.setOnClickListener(appr)
        val apprx = NextSkillClickListener(this)
        binding.skillButton.setOnClickListener(apprx)


        // Each badge shows its list's size, so three skills gives "3"; an empty list has its badge
        // cleared again below.
        binding.qualificationCount.setText(individualInfo!!.qualifications.size.toString())
        binding.skillCount.setText(individualInfo!!.skills.size.toString())

        // An empty list is blanked here rather than bound, because binding index 0 of an empty
        // list would throw.
        if (individualInfo!!.qualifications.isEmpty()) {
            binding.qualificationCount.setText("")
            binding.qualificationType.setText("")
            binding.qualificationInstitute.setText("")
            binding.qualificationName.setText("")
            binding.qualificationFrom.setText("")
            binding.qualificationTo.setText("")
        }else {
            requireContext()
            // Binds the entry at qualificationIndex, which is 0 unless it was changed before the
            // view was created.
            bindQualification(qualificationIndex)
        }

        if (individualInfo!!.skills.isEmpty()) {
            binding.skillCount.setText("")
            binding.skillName.setText("")
            binding.skillCategory.setText("")
            binding.skillDescription.setText("")
        }else {
            requireContext()
            bindSkill(skillIndex)
        }
    }



    /**
     * Copies type, institute, name, from and to of the i-th qualification into their text views,
     * replacing whatever entry was shown. There is no bounds check, so i outside 0 until size
     * throws IndexOutOfBoundsException.
     */
    fun bindQualification(i: Int){
        val Type = individualInfo!!.qualifications[i].type
        binding.qualificationType.setText(Type)

        val Institute = individualInfo!!.qualifications[i].institute
        binding.qualificationInstitute.setText(Institute)

        val Qualification = individualInfo!!.qualifications[i].qualification
        binding.qualificationName.setText(Qualification)

        val From = individualInfo!!.qualifications[i].from
        binding.qualificationFrom.setText(From)

        val To = individualInfo!!.qualifications[i].to
        binding.qualificationTo.setText(To)


    }

    /**
     * Copies name, category and description of the i-th skill into their views; i must be within
     * the skills list or the lookup throws.
     */
    fun bindSkill(i: Int){
        val Skill = individualInfo!!.skills[i].skill
        binding.skillName.setText(Skill)

        val Category = individualInfo!!.skills[i].category
        binding.skillCategory.setText(Category)

        val description = individualInfo!!.skills[i].description
        binding.skillDescription.setText(description)

    }

    /** Clears the skill shown before NextSkillClickListener binds the next one. */
    fun refreshSkills() {
        // skillCount is left untouched, so the badge keeps showing the total.
        binding.skillName.text = ""
        binding.skillCategory.text = ""
        binding.skillDescription.text = ""
    }
}
