/*
 * Inflates the personal-info layout in onCreateView, then in onViewCreated reads the Profile from
 * the arguments and writes its fields into the binding. Date text comes from the injected format
 * selector, and the count pill's colours come from the injected AuthDataHandler. The reporting
 * persons go to a horizontal RecyclerView.
 */
package app.ui.profile2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding3.ProfileDetailBinding
import app.ui.adapter2.ReportingPersonAdapter
import app.util.DateFormatAdapter
import app.util.pillOutlined
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.ui.model.Profile
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * The own profile's personal-info tab (ProfileSetupAction's first page): the "profileObj" Profile's designation,
 * first three organisation levels, appointment date, birthday (day/month), service, reporting person and the
 * reporting persons' strip. The strip shows the profile's own list ("rpList", the view model's list, is never filled).
 */
class PersonalInfoFragment : Fragment(), DIAware {

    override val di: DI by closestDI()

    private val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

    /**
     * Set in onCreateView; onViewCreated relies on that having run first.
     */
    private lateinit var binding: ProfileDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.personal_info_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the arguments are missing or if "profileObj" is absent or not a Profile.
        val profile = requireArguments().getSerializable("profileObj") as Profile
        val info = profile.personalInfo
        val levels = info.orgLevels.take(3)
        binding.designationText.text = info.designation
        // Null and empty entries are dropped before joining, so levels "HQ", "" and null give
        // "HQ".
        binding.orgEntityText.text = levels.mapNotNull { it.orgEntity?.ifEmpty { null } }.joinToString(",")
        binding.levelNameText.text = levels.mapNotNull { it.levelName?.ifEmpty { null } }.joinToString(",")
        binding.appointmentDateText.text = dateFormatAdapter.dateFormatter!!.formatIsoToUk(info.dateOfAppointment)
        // Takes characters 8–9 and 5–6 of an ISO date, so "1990-07-15" gives "15/07"; a string
        // shorter than ten characters throws.
        binding.birthDateText.text = info.dateOfBirth.substring(8, 10) + "/" + info.dateOfBirth.substring(5, 7)
        binding.serviceText.text = info.serviceString
        binding.reportingPersonText.text = profile.reportingPerson?.employeeName
        binding.reportingCountText.text = profile.reportingPersons.size.toString()
        // Fill and outline both use the highlight colour; an unparseable colour string throws
        // IllegalArgumentException.
        binding.reportingCountText.background =
            pillOutlined(Color.parseColor(authDataHandler.getHighlightColor()), Color.parseColor(authDataHandler.getHighlightColor()))
        binding.reportingPersonsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the profile's own list, so the count above and the strip show the same
        // persons.
        binding.reportingPersonsList.adapter = ReportingPersonAdapter(requireContext()).apply { reportingPersons = profile.reportingPersons }
    }
}
