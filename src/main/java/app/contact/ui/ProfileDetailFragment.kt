/*
 * Shows one team member's profile. onCreateView inflates the binding and reads the serialized
 * profile and reporting list from the fragment arguments. onActivityCreated then formats the birth
 * date, appointment date, organisation levels and service text into the bound views, colours the
 * labels from AuthDataHandler, and fills a horizontal RecyclerView of reportees through
 * ReportingPersonAdapter. The binding, profile and adapter set in onCreateView are used without
 * checks in onActivityCreated, so the fragment lifecycle's order of those two calls is required.
 */
package app.contact.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.ProfileDetailBinding
import app.team.ReportingPersonAdapter
import app.util.pillOutlined
import app.util.JsonCalendarUtil.toCalendar
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.util.DateFormatAdapter
import com.obladex.hcmv3.team.ui.model.IndividualInfo
import com.obladex.hcmv3.team.ui.model.ReportingPerson
import java.text.SimpleDateFormat
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ProfileDetailFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    val authDataHandler: AuthDataHandler by instance()
    private val dateFormatAdapter: DateFormatAdapter by instance()

   lateinit var binding : ProfileDetailBinding
   lateinit var reportingPersonAdapter : ReportingPersonAdapter
    /**
     * Null until onCreateView reads the "profileObj" argument, and a missing argument makes that
     * cast throw; every later access uses !!.
     */
    var profile: IndividualInfo? = null
    /**
     * Starts as the "rpList" argument but is replaced by the profile's own reportingPersons list
     * before it reaches the adapter.
     */
    var reportingPersons= ArrayList<ReportingPerson>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= DataBindingUtil.inflate(inflater,R.layout.team_personal_info_layout,container,false)
        reportingPersons = requireArguments().getSerializable("rpList") as ArrayList<ReportingPerson>
        profile = requireArguments().getSerializable("profileObj") as IndividualInfo
        reportingPersonAdapter = ReportingPersonAdapter(requireContext())

        return binding.root
    }
    /**
     * Returns the text with a trailing comma unless it is the last item; null or empty input
     * yields an empty string, so blank levels add nothing. For example ("HR", false) gives "HR,",
     * ("HR", true) gives "HR" and (null, false) gives "".
     */
    fun appendComma(begin:String?,isLast:Boolean):String{
        var value = begin
        if(value==""|| value==null){
            value = ""
        } else {
            if(!isLast){
                value = "$value,"
            }
        }
        return value
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The badge shows the size of the profile's reportingPersons list, the same list later
        // handed to the adapter.
        binding.reportingCountText.text = profile!!.reportingPersons.size.toString()
        val date = profile!!.personalInfo.dateOfBirth
        // The birth date must match this pattern exactly; only day and month are displayed, so a
        // date landing on 15 April shows as "15/04" and the year is never shown.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val parsedGMTDate = sdf.parse(date!!)
        val parsedLocalDate = toCalendar(parsedGMTDate, parsedGMTDate).time
        val formatter = SimpleDateFormat("dd/MM", Locale.ENGLISH)
        val output = formatter.format(parsedLocalDate)
        var appointmentDate = dateFormatAdapter.dateFormatter!!.formatIsoToUk(profile!!.personalInfo.dateOfAppointment)

        // Color.parseColor throws IllegalArgumentException for an unparseable string, so every
        // theme colour from AuthDataHandler must be a valid colour string.
        binding.designationText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.levelNameText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.appointmentDateText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.birthDateText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.serviceText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.reportingPersonText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        // Both the outline and the fill of the pill use the highlight colour.
        val shape = pillOutlined(Color.parseColor(authDataHandler.getHighlightColor()), Color.parseColor(authDataHandler.getHighlightColor()))
        binding.reportingCountText.background = shape

        var designation = profile!!.personalInfo.designation+"\n"
        binding.designationText.text = designation
        var reportedPerson = profile!!.reportingPerson.employeeName +"\n"
        binding.reportingPersonText.text = reportedPerson
        var levelName = ""
        var orgEntity = ""
        // With more than three org levels only the first three are shown
        for(i in 0 until profile!!.personalInfo.orgLevels.size){
            if(profile!!.personalInfo.orgLevels.size<=3){
                if(i == profile!!.personalInfo.orgLevels.size-1){
                    orgEntity += appendComma(profile!!.personalInfo.orgLevels[i].orgEntity,true)
                    levelName += appendComma(profile!!.personalInfo.orgLevels[i].levelName,true)
                }else{
                    orgEntity += appendComma(profile!!.personalInfo.orgLevels[i].orgEntity,false)
                    levelName += appendComma(profile!!.personalInfo.orgLevels[i].levelName,false)
                }
            } else {
                // Indices 0 and 1 get a comma and index 2 ends the list, so five levels A to E
                // produce "A,B,C".
                if (i == 0 || i == 1) {
                    orgEntity += appendComma(profile!!.personalInfo.orgLevels[i].orgEntity, false)
                    levelName += appendComma(profile!!.personalInfo.orgLevels[i].levelName, false)
                } else if (i == 2) {
                    orgEntity += appendComma(profile!!.personalInfo.orgLevels[i].orgEntity, true)
                    levelName += appendComma(profile!!.personalInfo.orgLevels[i].levelName, true)
                }
            }

        }
        // Drop a trailing comma
        if(orgEntity.endsWith(",")){
            // A trailing comma remains when the last level is blank: levels "A", "B", "" build
            // "A,B,", which is trimmed here to "A,B".
            orgEntity = orgEntity.trimEnd(',')
        }
        if(levelName.endsWith(",")){
            levelName = levelName.trimEnd(',')
        }
        binding.orgEntityText.setText(orgEntity )

        levelName += "\n"
        binding.levelNameText.setText(levelName )
        binding.appointmentDateText.setText(appointmentDate)


        profile!!.personalInfo.serviceYears
        resources.getString(R.string.years)
        binding.birthDateText.setText(output )
        // With isLast true, appendComma never adds a comma, so this only turns a null service
        // string into an empty one.
        var service = appendComma(profile!!.personalInfo.serviceString,true)
        binding.serviceText.setText(service )

        reportingPersons = profile!!.reportingPersons

        // Reportees scroll horizontally in a single row.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.reportingPersonsList.setLayoutManager(layoutManager)
        requireContext()
        // The list is assigned and notified before setAdapter attaches the adapter to the
        // RecyclerView.
        reportingPersonAdapter.reportingPersons = reportingPersons
        reportingPersonAdapter.notifyDataSetChanged()
        binding.reportingPersonsList.setHasFixedSize(true);


        binding.reportingPersonsList.setAdapter(reportingPersonAdapter)


    }
}
