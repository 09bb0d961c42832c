/*
 * Shows a profile's qualifications and skills one entry at a time, each with a count badge and a
 * next button that cycles through the entries. The Profile arrives as a Serializable argument
 * under "profileObj" in onCreateView. onViewCreated then colours the views from AuthDataHandler,
 * which is resolved through Kodein, and binds the entry at each current index. The two nested
 * click listeners share state with the fragment: they move qualificationIndex or skillIndex
 * forward and call bindQualification or bindSkill to redraw.
 */
package app.ui.profile2

import androidx.core.widget.ImageViewCompat
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.R
import app.binding.ProfileDetailBinding
import app.util.pillOutlined
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.ui.model.Profile
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ProfileDetailFragment : Fragment(), DIAware {

    /**
     * closestDI finds the DI container from the fragment's context chain, and authDataHandler is
     * resolved lazily through it on first access in onViewCreated.
     */
    override val di: DI by closestDI()

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * These are zero-based positions into profile.qualifications and profile.skills. They are not
     * saved in the Bundle, so a recreated fragment starts again at 0.
     */
    private var qualificationIndex = 0

    private var skillIndex = 0

    private lateinit var binding: ProfileDetailBinding

    /**
     * Set in onCreateView, and every later access uses !!, assuming that assignment has happened.
     */
    private var profile: Profile? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.educational_info_layout, container, false)
        profile = requireArguments().getSerializable("profileObj") as Profile
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.qualificationsTitle.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.skillsTitle.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationType.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationName.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationInstitute.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationFrom.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.qualificationTo.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.skillCategory.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.skillName.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.skillDescription.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        // Each badge gets its own drawable, so the two views do not share one StateListDrawable's
        // state.
        val bg: StateListDrawable =
            pillOutlined(Color.parseColor(authDataHandler.getThemeColor()), Color.parseColor(authDataHandler.getThemeColor()))
        binding.qualificationsCount.background = bg
        val bg_1: StateListDrawable =
            pillOutlined(Color.parseColor(authDataHandler.getThemeColor()), Color.parseColor(authDataHandler.getThemeColor()))
        binding.skillsCount.background = bg_1
        ImageViewCompat.setImageTintList(
            binding.qualificationsButton,
            ColorStateList.valueOf(Color.parseColor(authDataHandler.getThemeColor()))
        )
        ImageViewCompat.setImageTintList(
            binding.skillsButton,
            ColorStateList.valueOf(Color.parseColor(authDataHandler.getThemeColor()))
        )
        binding.qualificationsButton.setOnClickListener(ApproverItem(this))
        binding.skillsButton.setOnClickListener(SkillsClickListener(this))
        // The counts are written first, then cleared to "" below when the list is empty, so a zero
        // count shows as blank rather than "0".
        binding.qualificationsCount.text = java.lang.String.valueOf(profile!!.qualifications.size)
        binding.skillsCount.text = java.lang.String.valueOf(profile!!.skills.size)
        // With an empty list all text fields are blanked and no bind call is made. The next button
        // stays wired but returns early because of its size check.
        if (profile!!.qualifications.isEmpty()) {
            binding.qualificationsCount.text = ""
            binding.qualificationType.text = ""
            binding.qualificationInstitute.text = ""
            binding.qualificationName.text = ""
            binding.qualificationFrom.text = ""
            binding.qualificationTo.text = ""
        } else {
            requireContext()
            bindQualification(qualificationIndex)
        }
        if (profile!!.skills.isEmpty()) {
            binding.skillsCount.text = ""
            binding.skillName.text = ""
            binding.skillCategory.text = ""
            binding.skillDescription.text = ""
        } else {
            requireContext()
            bindSkill(skillIndex)
        }
    }

    /**
     * i must be within the bounds of qualifications. Empty or null fields show "-", and dates go
     * through orDash first, so an empty date becomes "-", and formatPeriod leaves "-" as it is
     * because it has no "/" and does not parse as 0.
     */
    fun bindQualification(i: Int) {
        binding.qualificationType.text = orDash(profile!!.qualifications[i].type)
        binding.qualificationInstitute.text = orDash(profile!!.qualifications[i].institute)
        binding.qualificationName.text = orDash(profile!!.qualifications[i].qualification)
        binding.qualificationFrom.text = formatPeriod(orDash(profile!!.qualifications[i].from))
        binding.qualificationTo.text = formatPeriod(orDash(profile!!.qualifications[i].to))
    }

    /**
     * Skill fields are bound as they are, with no dash substitution, so an empty skill shows blank
     * text.
     */
    fun bindSkill(i: Int) {
        binding.skillName.text = profile!!.skills[i].skill
        binding.skillCategory.text = profile!!.skills[i].category
        binding.skillDescription.text = profile!!.skills[i].description
    }

    companion object {
        /**
         * Only null or the empty string become "-", and a string of spaces is returned unchanged.
         */
        fun orDash(s: String?): String {
            return if (s == "" || s == null) "-" else s
        }

        // "0/2020" is shown as "2020"; other values are shown unchanged
        fun formatPeriod(s: String): String {
            return if (s == "") "" else {
                // For example, "00/2019" splits into ["00","2019"], and "00" parses to 0, so the
                // result is "2019". By contrast, "03/2019" parses to 3 and is returned whole.
                val parts = s.split("/")
                if (parts[0].toIntOrNull() == 0) parts[1] else s
            }
        }
    }

    /** The next-qualification button: the next qualification, wrapping to the first after the last. */
    class ApproverItem(private val fragment: ProfileDetailFragment) : View.OnClickListener {
        /**
         * The index wraps around: with 3 qualifications and index 2, the check 2+1<3 is false, so
         * the index goes back to 0 and the first entry is redrawn.
         */
        override fun onClick(view: View) {
            val size = fragment.profile!!.qualifications.size
            // Returning on an empty list avoids indexing into it in bindQualification.
            if (size == 0) return
            fragment.qualificationIndex = if (fragment.qualificationIndex + 1 < size) fragment.qualificationIndex + 1 else 0
            fragment.bindQualification(fragment.qualificationIndex)
        }
    }

    /** The next-skill button: the next skill, wrapping to the first after the last. */
    class SkillsClickListener(private val fragment: ProfileDetailFragment) : View.OnClickListener {
        /**
         * This works the same way as the qualification button, but it moves skillIndex and redraws
         * through bindSkill. With 2 skills the index goes 0, 1, 0.
         */
        override fun onClick(view: View) {
            val size = fragment.profile!!.skills.size
            if (size == 0) return
            fragment.skillIndex = if (fragment.skillIndex + 1 < size) fragment.skillIndex + 1 else 0
            fragment.bindSkill(fragment.skillIndex)
        }
    }
}
