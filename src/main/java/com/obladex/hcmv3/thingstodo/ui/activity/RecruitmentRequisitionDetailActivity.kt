/*
 * Shows the details of one recruitment requisition, passed in as a JSON string through the
 * launching intent. onCreate builds the data-bound layout, gets the view model from the injected
 * factory and binds its dateHolder to the layout. It then stores the raw string in viewModel.date,
 * themes the toolbar, header and labels, and parses the string field by field into dateHolder.
 * Most optional text fields that are JSON null or empty are shown as "-". The callback overrides
 * here only drive a loading dialog: refresh shows it, and updateItems, setItems and setFlag
 * dismiss it.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.DateFilterViewModel
import app.requisition.DateFilterViewModelFactory
import app.ui.binding4.BaseBinding
import handlers.ThemeHelper
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.gradientTopBottom

/**
 * Detail screen that also acts as a ProfileActionCallback, so load-progress events reach its
 * loading dialog.
 */
class RecruitmentRequisitionDetailActivity : BaseActivity(), ProfileActionCallback {
    /**
     * Closest Kodein container up the Android context chain; the by-instance property below
     * resolves against it.
     */
    override val di: DI by closestDI()


    /**
     * Injected lazily from di on first access, which happens in onCreate when the
     * ViewModelProvider is built.
     */
    private val factory: DateFilterViewModelFactory by instance()

    /**
     * Binding
     */
    private lateinit var binding: BaseBinding

    /**
     * Created on the first refresh and kept afterwards, so later refreshes and dismissals reuse
     * the same dialog; null until then.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Activity-scoped view model holding the raw JSON in date and the bound values in dateHolder;
     * assigned in onCreate before any use.
     */
    private lateinit var viewModel: DateFilterViewModel

    override fun refresh() {

        // The first call creates the dialog and later calls reuse it. Each show is skipped while
        // the activity is finishing, so no dialog is put on a window that is being torn down.
        if (progressDialog == null && !isFinishing) {
            progressDialog =
                LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing)
                progressDialog!!.show()
        } else {
            if (!isFinishing)
                progressDialog!!.show()
        }
    }

    /**
     * Result callbacks end the loading state started by refresh. The dialog is dismissed but kept
     * in the field for the next refresh, and a null dialog (no refresh yet) makes this a no-op.
     */
    override fun updateItems(items: Map<*, *>) {
        if (progressDialog != null && !this.isFinishing)
            progressDialog!!.dismiss()
    }

    /**
     * Same as updateItems: dismisses the loading dialog if one exists and the activity is not
     * finishing.
     */
    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null && !this.isFinishing)
            progressDialog!!.dismiss()
    }

    /**
     * Dismisses the loading dialog as well; message and flag change nothing here.
     */
    override fun setFlag(message: String, flag: Boolean) {
        if (progressDialog != null && !this.isFinishing)
            progressDialog!!.dismiss()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as content in one step; binding must exist before the
        // toolbar and views below are touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruitment_requisition_detail)
        // Uses the injected factory with this activity's store, so the same DateFilterViewModel is
        // returned after a configuration change.
        val vmProvider = ViewModelProvider(this.viewModelStore, factory, defaultViewModelCreationExtras)
        viewModel = vmProvider[DateFilterViewModel::class.java]
        // The layout reads its detail values from dateHolder, which the parsing further down fills
        // in.
        binding.setDetail(viewModel.dateHolder)
        val dataObject = intent.getSerializableExtra("dataObject")
        // The launcher must supply dataObject as a String; a missing extra or any other type makes
        // this cast throw, and onCreate fails.
        viewModel.date = dataObject as String
        // The toolbar must be set as the action bar before supportActionBar is read; it then shows
        // the custom white back arrow and no title.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_back_white)
        // The header background fades from the primary colour, passed through
        // ColorVariant.scaleAlpha with 0.10f, to white. Color.parseColor throws
        // IllegalArgumentException if a stored colour string cannot be parsed, here and in the
        // header lines below.
        val gradient = gradientTopBottom(ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getPrimaryColor()), 0.10f),
            ContextCompat.getColor(this, R.color.white))

        binding.headerLayout.background = gradient
        // Label texts use the theme colour from ThemeHelper, and header texts use the secondary
        // colour from authDataHandler.
        binding.labelText1.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText2.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText3.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText4.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText5.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText1.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.headerText2.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText6.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText7.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText3.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText8.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText4.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText9.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText10.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText5.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText11.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText6.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText12.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText13.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText7.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText14.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText8.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText15.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText16.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText9.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText17.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText18.setTextColor(ThemeHelper.getThemeColor(this))
        binding.headerText10.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.labelText19.setTextColor(ThemeHelper.getThemeColor(this))
        binding.labelText20.setTextColor(ThemeHelper.getThemeColor(this))

        // A null or empty string skips all parsing and leaves dateHolder with whatever values it
        // already had.
        val data = viewModel.date

        if (!data.isNullOrEmpty()) {
            // Android's org.json returns the text "null" from getString for a JSON null, which is
            // why the checks below compare with that string. A missing key makes getString throw
            // JSONException.
            val jsonObject = JSONObject(data)
            // The title is the part of the requisition name before the first '-'
            val title = jsonObject.getString("recruitmentRequisitionName").split("-")[0].trim()
            // Example: "Accountant - Finance" gives "Accountant"; a name with no '-' is kept
            // whole.
            viewModel.dateHolder.title = title
            viewModel.dateHolder.designation = jsonObject.getString("designationName")

            // isNull is true for both a missing key and a JSON null; only then is "-" shown for
            // the structure.
            if (!jsonObject.isNull("orgStructure")) {
                // The value is read as text and then parsed as an array, so both a JSON array and
                // a string holding one are accepted.
                val jsoon = jsonObject.getString("orgStructure")
                val jsoonArray = JSONArray(jsoon)
                val total = jsoonArray.length()
                var org = ""
                for (item in 0 until total) {
                    val jsonObject3 = jsoonArray.getJSONObject(item)
                    // Each entry adds a leading space and a trailing '>'. Example: entries Head
                    // Office/Company and Sales/Division give " Head Office : Company > Sales :
                    // Division >".
                    org = "$org " + jsonObject3.getString("OrgEntity") + " : " + jsonObject3.getString("OrgLevelName") + " >"
                }

                // Dropping the last '>' leaves " Head Office : Company > Sales : Division " with
                // its outer spaces. An empty array leaves an empty string rather than "-".
                if (org.endsWith(">")) {
                    org = org.substring(0, org.length - 1)
                }
                viewModel.dateHolder.orgStructure = org
            } else {
                viewModel.dateHolder.orgStructure = "-"
            }

            if (!jsonObject.isNull("positions")) {
                // Position values are joined by commas without spaces. Values A and B give "A,B,"
                // and then "A,B" once the trailing comma is cut.
                val jsoon = jsonObject.getString("positions")
                val jsoonArray = JSONArray(jsoon)
                val total = jsoonArray.length()
                var pos = ""
                for (item in 0 until total) {
                    val jsonObj = jsoonArray.getJSONObject(item)
                    pos = pos + jsonObj.getString("value") + ","
                }

                if (pos.endsWith(",")) {
                    pos = pos.substring(0, pos.length - 1)
                }
                viewModel.dateHolder.positions = pos
                // hasPositions is false for an empty array. In the else branch, positions itself
                // is not assigned and keeps its previous value.
                viewModel.dateHolder.hasPositions = (jsoonArray.length() > 0)
            } else {
                viewModel.dateHolder.hasPositions = false
            }

            // These three fields have no "-" fallback: a JSON null shows as the text "null", and a
            // missing key throws.
            viewModel.dateHolder.location = jsonObject.getString("locationName")
            viewModel.dateHolder.jobCategory = jsonObject.getString("jobCategoryName")
            viewModel.dateHolder.salary = jsonObject.getString("salary")

            // Only a JSON null is replaced here; an empty description stays empty.
            if (jsonObject.getString("jobDescriptionName") == "null") {
                viewModel.dateHolder.jobDescription = "-"
            } else {
                viewModel.dateHolder.jobDescription = jsonObject.getString("jobDescriptionName")
            }

            // From here on, each optional text field follows one rule: a JSON null or empty text
            // becomes "-", and anything else is copied unchanged.
            if (jsonObject.getString("ageText") == "null" || jsonObject.getString("ageText") == "") {
                viewModel.dateHolder.age = "-"
            } else {
                viewModel.dateHolder.age = jsonObject.getString("ageText")
            }

            // Like location and salary, these two are copied as-is, without a placeholder.
            viewModel.dateHolder.employmentType = jsonObject.getString("employmentType")
            viewModel.dateHolder.experienceYears = jsonObject.getString("experienceYears")

            if (jsonObject.getString("educationalQualifications") == "null" || jsonObject.getString("educationalQualifications") == "") {
                viewModel.dateHolder.qualifications = "-"
            } else {
                viewModel.dateHolder.qualifications = jsonObject.getString("educationalQualifications")
            }

            if (jsonObject.getString("exposure") == "null" || jsonObject.getString("exposure") == "") {
                viewModel.dateHolder.exposure = "-"
            } else {
                viewModel.dateHolder.exposure = jsonObject.getString("exposure")
            }

            if (jsonObject.getString("skillsRequired") == "null" || jsonObject.getString("skillsRequired") == "") {
                viewModel.dateHolder.skills = "-"
            } else {
                viewModel.dateHolder.skills = jsonObject.getString("skillsRequired")
            }

            if (jsonObject.getString("specialAttributes") == "null" || jsonObject.getString("specialAttributes") == "") {
                viewModel.dateHolder.specialAttributes = "-"
            } else {
                viewModel.dateHolder.specialAttributes = jsonObject.getString("specialAttributes")
            }

            if (jsonObject.getString("comments") == "null" || jsonObject.getString("comments") == "") {
                viewModel.dateHolder.comments = "-"
            } else {
                viewModel.dateHolder.comments = jsonObject.getString("comments")
            }

            if (jsonObject.getString("keyResponsibilities") == "null" || jsonObject.getString("keyResponsibilities") == "") {
                viewModel.dateHolder.keyResponsibilities = "-"
            } else {
                viewModel.dateHolder.keyResponsibilities = jsonObject.getString("keyResponsibilities")
            }

            if (jsonObject.getString("keyDeliverables") == "null" || jsonObject.getString("keyDeliverables") == "") {
                viewModel.dateHolder.keyDeliverables = "-"
            } else {
                viewModel.dateHolder.keyDeliverables = jsonObject.getString("keyDeliverables")
            }

            if (jsonObject.getString("otherRequirments") == "null" || jsonObject.getString("otherRequirments") == "") {
                viewModel.dateHolder.otherRequirements = "-"
            } else {
                viewModel.dateHolder.otherRequirements = jsonObject.getString("otherRequirments")
            }

            if (jsonObject.getString("technicalCompetencies") == "null" || jsonObject.getString("technicalCompetencies") == "") {
                viewModel.dateHolder.technicalCompetencies = "-"
            } else {
                viewModel.dateHolder.technicalCompetencies = jsonObject.getString("technicalCompetencies")
            }

            if (jsonObject.getString("qualificationsEntryRequirments") == "null" || jsonObject.getString("qualificationsEntryRequirments") == "") {
                viewModel.dateHolder.entryRequirements = "-"
            } else {
                viewModel.dateHolder.entryRequirements = jsonObject.getString("qualificationsEntryRequirments")
            }

            if (jsonObject.getString("educationalQualificationsDesirable") == "null" || jsonObject.getString("educationalQualificationsDesirable") == "") {
                viewModel.dateHolder.desirableQualifications = "-"
            } else {
                viewModel.dateHolder.desirableQualifications = jsonObject.getString("educationalQualificationsDesirable")
            }

            if (jsonObject.getString("requiredExperiences") == "null" || jsonObject.getString("requiredExperiences") == "") {
                viewModel.dateHolder.requiredExperiences = "-"
            } else {
                viewModel.dateHolder.requiredExperiences = jsonObject.getString("requiredExperiences")
            }

            if (jsonObject.getString("requiredExperiencesDesirable") == "null" || jsonObject.getString("requiredExperiencesDesirable") == "") {
                viewModel.dateHolder.desirableExperiences = "-"
            } else {
                viewModel.dateHolder.desirableExperiences = jsonObject.getString("requiredExperiencesDesirable")
            }

            if (jsonObject.getString("requiredTrainings") == "null" || jsonObject.getString("requiredTrainings") == "") {
                viewModel.dateHolder.requiredTrainings = "-"
            } else {
                viewModel.dateHolder.requiredTrainings = jsonObject.getString("requiredTrainings")
            }

            if (jsonObject.getString("requiredTrainingsDesirable") == "null" || jsonObject.getString("requiredTrainingsDesirable") == "") {
                viewModel.dateHolder.desirableTrainings = "-"
            } else {
                viewModel.dateHolder.desirableTrainings = jsonObject.getString("requiredTrainingsDesirable")
            }

            if (jsonObject.getString("justification") == "null" || jsonObject.getString("justification") == "") {
                viewModel.dateHolder.justification = "-"
            } else {
                viewModel.dateHolder.justification = jsonObject.getString("justification")
            }

            if (jsonObject.getString("justificationByName") == "null" || jsonObject.getString("justificationByName") == "") {
                viewModel.dateHolder.justificationByName = "-"
            } else {
                viewModel.dateHolder.justificationByName = jsonObject.getString("justificationByName")
            }

            // Besides null and empty, the fixed timestamp compared here also counts as no date and
            // shows "-".
            if (jsonObject.getString("justificationDate") == "null" || jsonObject.getString("justificationDate") == "" ||
                jsonObject.getString("justificationDate") == "1901-01-01T00:00:00") {
                viewModel.dateHolder.justificationDate = "-"
            } else {
                // Real dates go through formatIsoToUk on the view model's dateHelper, which must
                // be non-null here or the !! throws.
                viewModel.dateHolder.justificationDate = viewModel.dateFormatAdapter.dateHelper!!.formatIsoToUk(jsonObject.getString("justificationDate"))
            }
        }
    }

    /**
     * The toolbar back arrow arrives as android.R.id.home. Finishing and returning true consumes
     * it, and other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
