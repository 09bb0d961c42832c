/*
 * Holds the whole state of a recruitment requisition form and the lists and adapters that display
 * it. That state covers the codes picked for org levels 1 to 10, the budget period, designation,
 * grade and other lookups, the free-text requirement fields, the replacement choices, tags and
 * attachments. Every network action starts with authSettings.refreshAccessToken and a
 * StateCallback: sign-out logs the user out, failure shows the service error through listener, and
 * success passes this view model to a loader or coroutine launched on the main dispatcher through
 * MainCoroutine. saveRrf and postRrfForm turn the same fields into one request, in camelCase and
 * in PascalCase with module and object ids, and validateAndSave runs the field checks before
 * calling saveRrf. The delegated properties near the end are extra names that read and write the
 * same backing fields, so a write through any one of them shows through all the others.
 */
package app.recruitment.requisition

import com.google.gson.JsonObject
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.ParseException
import java.util.Calendar

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import activityfeed.DialogLayoutInflater
import app.adapter.AttachmentAdapter
import app.adapter.ItemListAdapter
import app.adapter.ReplacementEmpAdapter
import app.adapter.RrfCategoryAdapter
import app.adapter.RrfPositionAdapter
import app.adapter.RrfPositionAdapter2
import app.adapter.RrfTagAdapter
import app.adapter.RrfTagAdapter2
import app.adapter.SearchDescriptionAdapter
import app.adapter.SearchDescriptionAdapter2
import app.adapter.SearchEmpAdapter
import app.adapter.SearchJdAdapter
import app.adapter.SimpleTextAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository
import app.state.StateCallback
import app.support.WindowStyler
import com.google.gson.JsonParser
import app.util.CustomDropDownAdapter
import app.util.DateHelper
import app.util.FormatSelector
import app.util.MainCoroutine
import app.util.CustomDropDownAdapter as TextListAdapter

/**
 * dateFormatAdapter supplies the dateFormatter whose parseUkToIso turns the form's date text into
 * the request's date text and whose getPlaceholder gives the text of an unpicked date.
 * authSettings refreshes the access token and logs out on sign-out. authDataHandler supplies the
 * theme colour used for picker dialog titles.
 */
class RecruitmentRequisitionViewModel(
    val dateFormatAdapter: FormatSelector,
    context: Context,
    val repository: RecruitmentRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {
    /**
     * Assigned in init from the constructor parameter. It is used for string lookups, for building
     * every adapter and for the adapters' updateItems calls.
     */
    val context: Context

    // ===== RRF individual fields =====
    var recruitmentRequisitionCode: Int = 0
    /**
     * This and the other Int codes start at 0. validateAndSave treats 0 as "not chosen" for the
     * budget period, designation, job category, employment type and location, and for the
     * reporting person unless replacement is true.
     */
    var budgetPeriodId: Int = 0
    var designationCode: Int = 0
    var jobCategoryCode: Int = 0
    var jdId: Int = 0
    var gradeCode: Int = 0
    var employmentTypeCode: Int = 0
    var locationCode: Int = 0
    var costCenterCode: Int = 0
    /**
     * Set from the employeeCode of the row chosen in the "R" picker of showTypePicker, which then
     * refreshes the token with ReportingDesignationHandler.
     */
    var reportingPersonCode: Int = 0
    /**
     * Set from the employeeCode chosen in the "J" picker and sent as justificationBy or
     * JustificationBy.
     */
    var justificationBy: Int = 0
    /**
     * Sent as the request's replacement flag and exposed as isReplacement. When it is true,
     * validateAndSave requires the number of comma-separated entries in replaceEmployeeCodes to
     * equal the vacancies count.
     */
    var replacementCheck = false

    /**
     * Goes into the budget lookup request under its own name and into both save payloads as the
     * enable-designation-wise-budget flag.
     */
    var designationWiseBudget = false
    /**
     * Read only by loadBudgetDetails, which sends it beside employmentTypeCode.
     */
    var employmentTypeWiseBudget = false

    /**
     * Gson copy of the camelCase payload, assigned by saveRrf before the token refresh that
     * launches SaveRrfCoroutine.
     */
    var submitResponse: JsonObject? = null
    /**
     * The org.json payload from the last postRrfForm call, whose text becomes the formData
     * parameter.
     */
    var requestJson: JSONObject? = null

    //org level
    var level1Code: Int = 0
    /**
     * The ten level codes go, in the same order, into loadBudgetDetails and into both save
     * payloads. level1Id and setLevel2Id to setLevel10Id write them, and getSavedLevel1Id and
     * savedLevel2Id to savedLevel10Id read them.
     */
    var level2Code: Int = 0
    var level3Code: Int = 0
    var level4Code: Int = 0
    var level5Code: Int = 0
    var level6Code: Int = 0
    var level7Code: Int = 0
    var level8Code: Int = 0
    var level9Code: Int = 0
    var level10Code: Int = 0

    // ===== Step-1 fields =====
    @JvmField val formModel: AccountState
    /**
     * The formModel above carries the Step-1 inputs that the save code reads: format is the
     * vacancies count, placeholder the salary, pattern the commence date text, label the age text,
     * hint the experience years, subtitle the justification, message the justification date text,
     * and summary the org structure written as "entity:level" pairs joined by ">".
     */
    var locationName: String = ""
    var costCenterName: String = ""
    var jobDescriptionName: String = ""
    var designationName: String = ""
    /**
     * Unlike replacementCheck, this flag removes the reporting-person check from validateAndSave,
     * picks the longer org-structure error message, adds positionIds to both payloads, and is what
     * editable and budgetEnabled return.
     */
    var replacement = false
    var employmentType: String = ""
    var gradeName: String = ""

    // ===== Step-2 fields =====
    var educationalQualifications: String = ""
    /**
     * Each Step-2 text goes into both payloads. Whether it is empty decides whether its review
     * item lands in filledReviewItems or in allReviewItems, and comment1 to comment12 and
     * exposition9 to exposition11 alias these fields.
     */
    var qualificationsEntry: String = ""
    var exposure: String = ""
    var specialAttributes: String = ""
    var comments: String = ""
    var keyResponsibilities: String = ""
    var keyDeliverables: String = ""
    var otherRequirements: String = ""
    var technicalCompetencies: String = ""
    var educationalQualificationsDesirable: String = ""
    var requiredExperiences: String = ""
    var requiredExperiencesDesirable: String = ""
    var requiredTrainings: String = ""
    var requiredTrainingsDesirable: String = ""
    var skillsRequired: String = ""

    // ===== Step-3 fields =====
    var replacementEmpType: String = ""
    /**
     * Comma-separated employee codes. validateAndSave splits it on "," to count them, both
     * payloads send it as it is, and changeVacancies clears it. requisitionLabel, pendingFrom,
     * selectedIds, pendingDocumentsJson and employeeIds all write this same field.
     */
    var replaceEmployeeCodes: String = ""
    /**
     * Cleared by changeVacancies and aliased as requisitionDetail and pendingTo.
     */
    var lastSearch: String = ""

    // ===== attachments =====
    @JvmField var fileName: String = ""
    /**
     * Read by uploadFile through its alias fileTitle and sent as FileTitle.
     */
    @JvmField var fileBaseName: String = ""
    /**
     * Read as fileSize and sent as FileSize, turned into text.
     */
    @JvmField var fileSizeKb: Long = 0
    /**
     * Read as contentType and sent as ContentType.
     */
    @JvmField var fileExtension: String = ""
    /**
     * When this is null, uploadFile sends an empty FileContent instead of Base64 text.
     */
    @JvmField var fileBytes: ByteArray? = null

    // ===== Lists =====
    val savedRrfs: ArrayList<SavedState>
    /**
     * Starts with an empty list. It is exposed as requisitionAdapter, with savedRrfs as
     * requisitionList.
     */
    val searchDescriptionAdapter: SearchDescriptionAdapter
    val budgetPeriodList: ArrayList<BudgetPeriod>
    val budgetPeriodNames: ArrayList<String>
    /**
     * Each of these dropdowns is built in init over the names list declared just before it, so
     * that same list instance is what the dropdown shows.
     */
    val budgetPeriodDropdown: CustomDropDownAdapter
    /**
     * Exposed as designationList, with searchDescriptionAdapter2 as designationAdapter.
     */
    val selectableItems: ArrayList<SelectableItemAlt>
    val searchDescriptionAdapter2: SearchDescriptionAdapter2
    /**
     * Exposed as both grades and gradeItems, while the grade dropdown draws from gradeNames.
     */
    val idLabelPairs: ArrayList<IdLabelPair>
    val gradeNames: ArrayList<String>
    val gradeDropdown: CustomDropDownAdapter
    val locationList: ArrayList<CodeLabelPair>
    val locationNames: ArrayList<String>
    val locationDropdown: CustomDropDownAdapter
    val costCenterList: ArrayList<IdNamePair>
    val costCenterNames: ArrayList<String>
    val costCenterDropdown: CustomDropDownAdapter
    val jobCategoryList: ArrayList<IdNamePair>
    val jobCategoryNames: ArrayList<String>
    val jobCategoryDropdown: CustomDropDownAdapter
    /**
     * Exposed as jobDescriptionList, with searchJdAdapter as jobDescriptionAdapter.
     */
    val jdList: ArrayList<ItemRecord>
    val searchJdAdapter: SearchJdAdapter
    val employmentTypeList: ArrayList<CodeNamePair>
    val employmentTypeNames: ArrayList<String>
    val employmentTypeDropdown: CustomDropDownAdapter
    /**
     * Results for the "R" (reporting person) picker. showTypePicker clears the list and pushes it
     * into positionsAdapter each time that picker opens, before loadLookupItems runs.
     */
    val positionsList: ArrayList<EmployeeEntry>
    val positionsAdapter: SearchEmpAdapter
    /**
     * The same role for the "J" (justification-by) picker, paired with positionsAdapter2.
     */
    val positionsList2: ArrayList<EmployeeEntry>
    val positionsAdapter2: SearchEmpAdapter
    /**
     * Joining date calendar, also exposed as calendar and commenceWorkCalendar. validateAndSave
     * rejects it unless its time is after the moment of validation or the form's date text equals
     * today's text.
     */
    val nowCalendar: Calendar = Calendar.getInstance()
    /**
     * Justification date calendar, also exposed as justificationCalendar. validateAndSave rejects
     * a justification date whose time is after the moment of validation.
     */
    val futureCalendar: Calendar = Calendar.getInstance()
    val replacementEmpAdapter: ReplacementEmpAdapter
    /**
     * Exposed as replacementList, with itemListAdapter as itemAdapter.
     */
    val itemList: ArrayList<EmployeeEntry>
    val itemListAdapter: ItemListAdapter
    /**
     * Exposed as both employeeList and selectedEmployees.
     */
    val employeeEntries: ArrayList<EmployeeEntry>
    val categoryAdapter: RrfCategoryAdapter
    /**
     * Rebuilt by buildFilledFieldItems with one review item per non-empty Step-2 field, and shown
     * through categoryAdapter.
     */
    val filledReviewItems: ArrayList<ReviewItem>
    val simpleTextAdapter: SimpleTextAdapter
    /**
     * Rebuilt by buildAllFieldItems with one review item per empty Step-2 field. The list is
     * assigned as simpleTextAdapter's items.
     */
    val allReviewItems: ArrayList<ReviewItem?>
    val tagAdapter2: RrfTagAdapter2
    /**
     * The tags that both payloads join into the tag list, exposed as tagItems.
     */
    val selectedTags: ArrayList<TagInfo>
    val rrfTagAdapter: RrfTagAdapter
    /**
     * Exposed as tagList, with tagAdapter3 as tagAdapter.
     */
    val tagOptions: ArrayList<TagInfo>
    val tagAdapter3: RrfTagAdapter2
    /**
     * Exposed as both selectedPositions and secondaryPositionList.
     */
    val positionInfos: ArrayList<PositionInfo>
    val positionAdapter2: RrfPositionAdapter2
    /**
     * Exposed as positionList and savedPositions; refreshPositions pushes it into positionAdapter.
     */
    val positionInfos3: ArrayList<PositionInfo>
    val positionAdapter: RrfPositionAdapter
    val positionInfos2: ArrayList<PositionInfo>
    /**
     * Added to both payloads only when replacement is true.
     */
    var positionIds: String = ""
    /**
     * Serialised by buildDocumentsJson into the attached-document field of both payloads, and
     * exposed as documents and documentList.
     */
    val attachedDocuments: ArrayList<LabeledValue>
    val attachmentAdapter: AttachmentAdapter

    // ===== UI =====
    var recyclerView: RecyclerView? = null
    /**
     * Must be assigned by the screen before any read, because a lateinit property read before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var addTagBtn: ImageView
    lateinit var addPositionsBtn: ImageView
    /**
     * Nullable, so a screen that never opens a picker leaves it null.
     */
    var pickerDialog: Dialog? = null

    // ===== Org level spinners =====
    val level1Names: ArrayList<String>
    /**
     * Each org level has a names list, which init hands to that level's TextListAdapter, and a
     * separate items list.
     */
    val level1Items: ArrayList<ListItem>
    val level1Adapter: TextListAdapter

    val level2Names: ArrayList<String>
    val level2Items: ArrayList<ListItem>
    val level2Adapter: TextListAdapter

    val level3Names: ArrayList<String>
    val level3Items: ArrayList<ListItem>
    val level3Adapter: TextListAdapter

    val level4Names: ArrayList<String>
    val level4Items: ArrayList<ListItem>
    val level4Adapter: TextListAdapter

    val level5Names: ArrayList<String>
    val level5Items: ArrayList<ListItem>
    val level5Adapter: TextListAdapter

    val level6Names: ArrayList<String>
    val level6Items: ArrayList<ListItem>
    val level6Adapter: TextListAdapter

    val level7Names: ArrayList<String>
    val level7Items: ArrayList<ListItem>
    val level7Adapter: TextListAdapter

    val level8Names: ArrayList<String>
    val level8Items: ArrayList<ListItem>
    val level8Adapter: TextListAdapter

    val level9Names: ArrayList<String>
    val level9Items: ArrayList<ListItem>
    val level9Adapter: TextListAdapter

    val level10Names: ArrayList<String>
    val level10Items: ArrayList<ListItem>
    val level10Adapter: TextListAdapter

    /**
     * Filled by initForm with exactly three strings, in a fixed order, and shown through
     * rrfTypeDropdown.
     */
    val rrfTypeNames: ArrayList<String>
    val rrfTypeDropdown: CustomDropDownAdapter

    /**
     * Every use is null-checked. A missing listener means no progress refresh, no error flag and,
     * in postRrfForm, no request hand-off.
     */
    var listener: ProfileActionCallback? = null
    /**
     * validateAndSave dereferences this with !!, so it must be set before that method reports any
     * failed check.
     */
    var pairCallback: PairCallback? = null

    /**
     * Aliased as approvalStatus. Both payloads send a fixed approval status of "S" whatever this
     * holds.
     */
    var state: String = "N"

    private var formVisible = true
    fun setFormVisible(visible: Boolean) { formVisible = visible }

    /**
     * Builds every list and adapter once. The dropdowns keep references to the names lists passed
     * here, so the lists are changed in place and never replaced.
     */
    init {
        this.context = context
        formModel = AccountState()

        savedRrfs = ArrayList()
        searchDescriptionAdapter = SearchDescriptionAdapter()
        // Seeding the search adapters with empty lists lets their views render before any lookup
        // has loaded.
        searchDescriptionAdapter.listOfSearchDes = emptyList()
        budgetPeriodList = ArrayList()
        budgetPeriodNames = ArrayList()
        budgetPeriodDropdown = CustomDropDownAdapter(context, budgetPeriodNames)
        selectableItems = ArrayList()
        searchDescriptionAdapter2 = SearchDescriptionAdapter2()
        searchDescriptionAdapter2.items = emptyList()
        idLabelPairs = ArrayList()
        gradeNames = ArrayList()
        gradeDropdown = CustomDropDownAdapter(context, gradeNames)
        locationList = ArrayList()
        locationNames = ArrayList()
        locationDropdown = CustomDropDownAdapter(context, locationNames)
        costCenterList = ArrayList()
        costCenterNames = ArrayList()
        costCenterDropdown = CustomDropDownAdapter(context, costCenterNames)
        jobCategoryList = ArrayList()
        jobCategoryNames = ArrayList()
        jobCategoryDropdown = CustomDropDownAdapter(context, jobCategoryNames)
        jdList = ArrayList()
        searchJdAdapter = SearchJdAdapter()
        searchJdAdapter.items = emptyList()
        employmentTypeList = ArrayList()
        employmentTypeNames = ArrayList()
        employmentTypeDropdown = CustomDropDownAdapter(context, employmentTypeNames)
        positionsList = ArrayList()
        positionsAdapter = SearchEmpAdapter(context)

        positionsList2 = ArrayList()
        positionsAdapter2 = SearchEmpAdapter(context)

        replacementEmpAdapter = ReplacementEmpAdapter()
        replacementEmpAdapter.items = ArrayList()
        itemList = ArrayList()
        itemListAdapter = ItemListAdapter()
        itemListAdapter.items = emptyList()

        employeeEntries = ArrayList()
        categoryAdapter = RrfCategoryAdapter(context)
        filledReviewItems = ArrayList()
        simpleTextAdapter = SimpleTextAdapter()
        simpleTextAdapter.items = ArrayList()
        allReviewItems = ArrayList()

        tagAdapter2 = RrfTagAdapter2(context)
        selectedTags = ArrayList()
        rrfTagAdapter = RrfTagAdapter(context)
        tagOptions = ArrayList()
        tagAdapter3 = RrfTagAdapter2(context)
        positionInfos = ArrayList()
        positionAdapter2 = RrfPositionAdapter2(context)
        positionInfos3 = ArrayList()
        positionAdapter = RrfPositionAdapter(context)
        positionInfos2 = ArrayList()

        attachedDocuments = ArrayList()
        attachmentAdapter = AttachmentAdapter(context)

        level1Names = ArrayList()
        level1Items = ArrayList()
        level1Adapter = TextListAdapter(context, level1Names)

        level2Names = ArrayList()
        level2Items = ArrayList()
        level2Adapter = TextListAdapter(context, level2Names)

        level3Names = ArrayList()
        level3Items = ArrayList()
        level3Adapter = TextListAdapter(context, level3Names)

        level4Names = ArrayList()
        level4Items = ArrayList()
        level4Adapter = TextListAdapter(context, level4Names)

        level5Names = ArrayList()
        level5Items = ArrayList()
        level5Adapter = TextListAdapter(context, level5Names)

        level6Names = ArrayList()
        level6Items = ArrayList()
        level6Adapter = TextListAdapter(context, level6Names)

        level7Names = ArrayList()
        level7Items = ArrayList()
        level7Adapter = TextListAdapter(context, level7Names)

        level8Names = ArrayList()
        level8Items = ArrayList()
        level8Adapter = TextListAdapter(context, level8Names)

        level9Names = ArrayList()
        level9Items = ArrayList()
        level9Adapter = TextListAdapter(context, level9Names)

        level10Names = ArrayList()
        level10Items = ArrayList()
        level10Adapter = TextListAdapter(context, level10Names)

        rrfTypeNames = ArrayList()
        rrfTypeDropdown = CustomDropDownAdapter(context, rrfTypeNames)
    }

    /**
     * Looks up the title, row, divider and spinner of all ten org levels in the dialog, then
     * refreshes the token. On success it hands all of them, the level range and the replacement
     * flag to OrgLevelLoader, whose load runs on the main dispatcher. The dialog's layout must
     * contain every one of the forty ids whatever fromLevel and toLevel are, because each lookup
     * is cast to a non-null type and a missing view throws before the token refresh starts.
     */
    fun bindPickerDialog(
        fromLevel: Int,
        toLevel: Int,
        dialog: Dialog,
        replacement: Boolean
    ) {
        // 1) Find the title, row, divider and spinner of each org level
        val level1Title = dialog.findViewById<View>(R.id.level1_title) as TextView
        val ll = dialog.findViewById<View>(R.id.ll) as RelativeLayout
        val view2 = dialog.findViewById<View>(R.id.view2) as View
        val spinner1 = dialog.findViewById<View>(R.id.spinner1) as Spinner

        // Each later level repeats level 1's four ids with the level number appended, for example
        // level1_title3, ll3, view23 and spinner3 for level 3.
        val level1Title2 = dialog.findViewById<View>(R.id.level1_title2) as TextView
        val ll2 = dialog.findViewById<View>(R.id.ll2) as RelativeLayout
        val view22 = dialog.findViewById<View>(R.id.view22) as View
        val spinner2 = dialog.findViewById<View>(R.id.spinner2) as Spinner

        val level1Title3 = dialog.findViewById<View>(R.id.level1_title3) as TextView
        val ll3 = dialog.findViewById<View>(R.id.ll3) as RelativeLayout
        val view23 = dialog.findViewById<View>(R.id.view23) as View
        val spinner3 = dialog.findViewById<View>(R.id.spinner3) as Spinner

        val level1Title4 = dialog.findViewById<View>(R.id.level1_title4) as TextView
        val ll4 = dialog.findViewById<View>(R.id.ll4) as RelativeLayout
        val view24 = dialog.findViewById<View>(R.id.view24) as View
        val spinner4 = dialog.findViewById<View>(R.id.spinner4) as Spinner

        val level1Title5 = dialog.findViewById<View>(R.id.level1_title5) as TextView
        val ll5 = dialog.findViewById<View>(R.id.ll5) as RelativeLayout
        val view25 = dialog.findViewById<View>(R.id.view25) as View
        val spinner5 = dialog.findViewById<View>(R.id.spinner5) as Spinner

        val level1Title6 = dialog.findViewById<View>(R.id.level1_title6) as TextView
        val ll6 = dialog.findViewById<View>(R.id.ll6) as RelativeLayout
        val view26 = dialog.findViewById<View>(R.id.view26) as View
        val spinner6 = dialog.findViewById<View>(R.id.spinner6) as Spinner

        val level1Title7 = dialog.findViewById<View>(R.id.level1_title7) as TextView
        val ll7 = dialog.findViewById<View>(R.id.ll7) as RelativeLayout
        val view27 = dialog.findViewById<View>(R.id.view27) as View
        val spinner7 = dialog.findViewById<View>(R.id.spinner7) as Spinner

        val level1Title8 = dialog.findViewById<View>(R.id.level1_title8) as TextView
        val ll8 = dialog.findViewById<View>(R.id.ll8) as RelativeLayout
        val view28 = dialog.findViewById<View>(R.id.view28) as View
        val spinner8 = dialog.findViewById<View>(R.id.spinner8) as Spinner

        val level1Title9 = dialog.findViewById<View>(R.id.level1_title9) as TextView
        val ll9 = dialog.findViewById<View>(R.id.ll9) as RelativeLayout
        val view29 = dialog.findViewById<View>(R.id.view29) as View
        val spinner9 = dialog.findViewById<View>(R.id.spinner9) as Spinner

        val level1Title10 = dialog.findViewById<View>(R.id.level1_title10) as TextView
        val ll10 = dialog.findViewById<View>(R.id.ll10) as RelativeLayout
        val view210 = dialog.findViewById<View>(R.id.view210) as View
        val spinner10 = dialog.findViewById<View>(R.id.spinner10) as Spinner

        // The same three-way callback is repeated in the other loaders: sign-out ends the session,
        // failure flags the service error, and only success starts the actual work.
        val callback: StateCallback = object : StateCallback {
            // Runs when the token refresh reports a signed-out session; the loader never starts.
            override fun onStateSignout() {
                authSettings.logout()
            }

            // When the listener is set, it shows the service error text with the flag set to true;
            // without a listener the failure is silent.
            override fun onStateFailure() {
                listener?.let { actionCallback ->
                    actionCallback.setFlag(context.getString(R.string.service_error_message), true)
                }
            }

            // The loader is built only after a successful refresh, so its requests run with the
            // refreshed token.
            override fun onStateSuccess() {
                // 2) Run OrgLevelLoader
                val loader = OrgLevelLoader(
                    this@RecruitmentRequisitionViewModel, fromLevel, toLevel,
                    view2, level1Title, ll,
                    view22, level1Title2, ll2,
                    view23, level1Title3, ll3,
                    view24, level1Title4, ll4,
                    view25, level1Title5, ll5,
                    view26, level1Title6, ll6,
                    view27, level1Title7, ll7,
                    view28, level1Title8, ll8,
                    view29, level1Title9, ll9,
                    view210, level1Title10, ll10,
                    replacement,
                    spinner1, spinner2, spinner3, spinner4, spinner5,
                    spinner6, spinner7, spinner8, spinner9, spinner10
                )
                // The loader's load reference is wrapped in MainCoroutine with a null second
                // argument and launched on a fresh main-dispatcher scope. That scope is not tied
                // to this view model's lifecycle.
                CoroutineScope(Dispatchers.Main).launch(
                    block = MainCoroutine(
                        loader::load,
                        null
                    )
                )
            }
        }
        // Nothing else in this method runs after this call; everything further happens in the
        // callback.
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Builds the budget lookup request from the budget period, all ten level codes, the job
     * category, the designation and employment type codes, and their two budget-wise flags, then
     * runs ManPowerDataLoader with it after a token refresh.
     */
    fun loadBudgetDetails() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("budgetedPeriodId", budgetPeriodId)
            jsonObject.put("level1Code", level1Code)
            jsonObject.put("level2Code", level2Code)
            jsonObject.put("level3Code", level3Code)
            jsonObject.put("level4Code", level4Code)
            jsonObject.put("level5Code", level5Code)
            jsonObject.put("level6Code", level6Code)
            jsonObject.put("level7Code", level7Code)
            jsonObject.put("level8Code", level8Code)
            jsonObject.put("level9Code", level9Code)
            jsonObject.put("level10Code", level10Code)
            jsonObject.put("jobCategoryCode", jobCategoryCode)
            jsonObject.put("designationCode", designationCode)
            jsonObject.put("designationWiseBudget", designationWiseBudget)
            jsonObject.put("employmentTypeCode", employmentTypeCode)
            jsonObject.put("employmentTypeWiseBudget", employmentTypeWiseBudget)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // The request is built with org.json and then reparsed into a Gson JsonObject, the type
        // ManPowerDataLoader takes. It is built before the refresh, so later field changes do not
        // reach this request.
        val request = JsonParser.parseString(jsonObject.toString()) as JsonObject

        val callback: StateCallback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                listener?.let { actionCallback ->
                    actionCallback.setFlag(context.getString(R.string.service_error_message), true)
                }
            }

            // Only this branch differs from the other refresh callbacks: it hands the already
            // built request to ManPowerDataLoader.
            override fun onStateSuccess() {
                val budgetLoader = ManPowerDataLoader(
                    this@RecruitmentRequisitionViewModel, request
                )
                CoroutineScope(Dispatchers.Main).launch(
                    block = MainCoroutine(
                        budgetLoader::invoke,
                        null
                    )
                )
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * When showMessageIfEmpty is true, listener.refresh runs first, before the token refresh;
     * changeVacancies and loadReplacementEmployees pass false and skip it. The same flag is then
     * handed to ReplaceEmployeeLoader.
     */
    fun loadSavedRrfs(showMessageIfEmpty: Boolean) {
        if (showMessageIfEmpty) {
            listener?.refresh()
        }

        val callback: StateCallback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                listener?.let { actionCallback ->
                    actionCallback.setFlag(context.getString(R.string.service_error_message), true)
                }
            }

            override fun onStateSuccess() {
                val saveLoader = ReplaceEmployeeLoader(
                    this@RecruitmentRequisitionViewModel, showMessageIfEmpty
                )
                CoroutineScope(Dispatchers.Main).launch(
                    block = MainCoroutine(
                        saveLoader::invoke,
                        null
                    )
                )
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * ReplaceEmployeeLoader is not involved here: after a token refresh, ReportingPersonLoader
     * gets level2 first and year second, the reverse of this method's parameter order.
     * showTypePicker passes the picker type "R" or "J" as year and an empty level2.
     */
    fun loadLookupItems(year: String, level2: String) {
        val callback: StateCallback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                listener?.let { actionCallback ->
                    actionCallback.setFlag(context.getString(R.string.service_error_message), true)
                }
            }

            override fun onStateSuccess() {
                val empLoader = ReportingPersonLoader(
                    this@RecruitmentRequisitionViewModel,
                    level2,
                    year
                )
                CoroutineScope(Dispatchers.Main).launch(
                    block = MainCoroutine(
                        empLoader::invoke,
                        null
                    )
                )
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    /**
     * RequisitionStateCallback is itself the refresh callback, so all three refresh outcomes are
     * handled in that class rather than inline.
     */
    fun loadRrfTypes() {
        val callback: StateCallback = RequisitionStateCallback(this)
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Moves selectedRrf's year one step, kept within two years of the current year. Then it resets
     * the title and code to the "select" text and recruitmentRequisitionCode to 0, reloads the
     * types, clears replaceEmployeeCodes and lastSearch, and reloads saved entries without the
     * refresh message.
     */
    fun changeVacancies(sign: String, selectedRrf: AccountState) {
        // The year is held as text and parsed here, then written back as text.
        var selectedYear = selectedRrf.year.toInt()
        if (sign == "-") {
            // Writing the current year as Y: "-" from Y-1 gives Y-2, and "-" again leaves Y-2. Any
            // sign other than "-" steps forward in the same way, stopping at Y+2.
            if (selectedYear != DateHelper.getCurrentYear() - 2) {
                selectedRrf.year = ((--selectedYear).toString())
            }
        } else {
            if (selectedYear != DateHelper.getCurrentYear() + 2) {
                selectedRrf.year = ((++selectedYear).toString())
            }
        }

        // Title and code both show the "select" text, so the earlier pick is no longer shown as
        // chosen.
        selectedRrf.title = context.resources.getString(R.string.select)
        selectedRrf.code = context.resources.getString(R.string.select)

        // 0 marks no requisition chosen. It is reset before loadRrfTypes so that both the new load
        // and the next save see the cleared code.
        recruitmentRequisitionCode = 0
        loadRrfTypes()
        replaceEmployeeCodes = ""
        lastSearch = ""
        loadSavedRrfs(false)
    }

    /**
     * Builds the camelCase request from the step fields and formModel and stores it in
     * submitResponse. It then refreshes the token, and on success calls listener.refresh and runs
     * SaveRrfCoroutine with action. If a JSONException or ParseException is caught, the refresh
     * and coroutine still run and submitResponse keeps its earlier value.
     */
    fun saveRrf(action: Int) {
        val adapter = dateFormatAdapter
        val form = formModel

        val jsonObject = JSONObject()
        try {
            jsonObject.put("recruitmentRequisitionCode", recruitmentRequisitionCode)
            jsonObject.put("requestId", 0)
            jsonObject.put("budgetPeriodId", budgetPeriodId)
            jsonObject.put("designationCode", designationCode)
            jsonObject.put("jobCategoryCode", jobCategoryCode)
            jsonObject.put("jdId", jdId)
            jsonObject.put("gradeCode", gradeCode)
            jsonObject.put("employmentTypeCode", employmentTypeCode)
            jsonObject.put("locationCode", locationCode)
            // The vacancies field text is parsed to Int here, so it must hold digits.
            // validateAndSave only checks that it is not empty.
            jsonObject.put("vacancies", form.format.toInt())
            jsonObject.put("costCenterCode", costCenterCode)
            // An empty salary field becomes 0.0; otherwise the text is parsed as a Double.
            if (form.placeholder.length == 0) jsonObject.put("salary", 0.0)
            else jsonObject.put("salary", form.placeholder.toDouble())
            jsonObject.put("reportingPersonCode", reportingPersonCode)
            // The commence date text goes through parseUkToIso; its ParseException is one of the
            // two caught below.
            jsonObject.put("commenceWorkOn", adapter.dateFormatter.parseUkToIso(form.pattern))
            jsonObject.put("ageText", form.label)
            // An empty experience field becomes 0.0, the same way as the salary.
            if (form.hint.isEmpty()) {
                jsonObject.put("experienceYears", 0.0)
            } else {
                jsonObject.put("experienceYears", form.hint.toDouble())
            }

            jsonObject.put("educationalQualifications", educationalQualifications)
            jsonObject.put("exposure", exposure)
            jsonObject.put("skillsRequired", skillsRequired)
            jsonObject.put("specialAttributes", specialAttributes)
            jsonObject.put("comments", comments)
            jsonObject.put("keyResponsibilities", keyResponsibilities)
            jsonObject.put("keyDeliverables", keyDeliverables)
            jsonObject.put("otherRequirments", otherRequirements)
            jsonObject.put("technicalCompetencies", technicalCompetencies)
            jsonObject.put("qualificationsEntryRequirments", qualificationsEntry)
            jsonObject.put(
                "educationalQualificationsDesirable",
                educationalQualificationsDesirable
            )
            jsonObject.put("requiredExperiences", requiredExperiences)
            jsonObject.put("requiredExperiencesDesirable", requiredExperiencesDesirable)
            jsonObject.put("requiredTrainings", requiredTrainings)
            jsonObject.put("requiredTrainingsDesirable", requiredTrainingsDesirable)
            jsonObject.put(
                "justification",
                if (form.subtitle.isEmpty()) "" else form.subtitle
            )
            jsonObject.put("justificationBy", justificationBy)
            // When the justification date text still equals the placeholder, a fixed sentinel
            // timestamp is sent in place of a parsed date.
            if (form.message == adapter.dateFormatter.getPlaceholder())
                jsonObject.put("justificationDate", "1901-01-01T00:00:00")
            else jsonObject.put(
                "justificationDate",
                adapter.dateFormatter.parseUkToIso(form.message)
            )

            // Tags flagged "NEW" contribute their name and the others their id, each followed by a
            // comma. For example, an existing tag with id 4 and a new tag named java give
            // "4,java," before trimming.
            val tagAdapter = selectedTags
            var tagList = ""
            var i = 0
            val size = tagAdapter.size
            while (i < size) {
                if (tagAdapter[i].tagValue == "NEW") {
                    tagList = tagList + tagAdapter[i].tagName + ","
                } else {
                    tagList = tagList + tagAdapter[i].id + ","
                }
                i++
            }

            // Drops the one trailing comma the loop leaves, so "4,java," becomes "4,java".
            if (tagList.endsWith(",")) {
                tagList = tagList.substring(0, tagList.length - 1)
            }
            // With no tags the value put is null, and org.json's put with a null value removes the
            // key, so the request carries no tag list at all.
            if (tagList == "") {
                jsonObject.put("tagList", null)
            } else {
                jsonObject.put("tagList", tagList)
            }
            // The approval status is fixed at "S" for every call, whatever action or state holds.
            jsonObject.put("approvalStatus", "S")


            jsonObject.put("level1Code", level1Code)
            jsonObject.put("level2Code", level2Code)
            jsonObject.put("level3Code", level3Code)
            jsonObject.put("level4Code", level4Code)
            jsonObject.put("level5Code", level5Code)
            jsonObject.put("level6Code", level6Code)
            jsonObject.put("level7Code", level7Code)
            jsonObject.put("level8Code", level8Code)
            jsonObject.put("level9Code", level9Code)
            jsonObject.put("level10Code", level10Code)


            // Sent as stored, without the split that validateAndSave uses for counting.
            jsonObject.put("replaceEmployeeCodes", replaceEmployeeCodes)
            jsonObject.put("enableDesignationWiseBudget", designationWiseBudget)
            // An empty summary sends the text "[]". Otherwise "A:B>C:D" is split on ">" and then
            // ":" into two objects, each with OrgEntity and OrgLevelName, and sent as JSON text
            // rather than as a nested array. Each segment must contain a ":" or parts[1] throws.
            if (form.summary.isEmpty()) {
                jsonObject.put("orgStructure", "[]")
            } else {
                val orgStructureArray = form.summary.split(">")
                val jsonArray = JSONArray()
                for (orgItem in orgStructureArray) {
                    val parts = orgItem.split(":")
                    val itemObj = JSONObject()
                    itemObj.put("OrgEntity", parts[0])
                    itemObj.put("OrgLevelName", parts[1])
                    jsonArray.put(itemObj)
                }
                jsonObject.put("orgStructure", jsonArray.toString())
            }
            jsonObject.put("designationName", designationName)
            jsonObject.put("jobDescriptionName", jobDescriptionName)
            jsonObject.put("locationName", locationName)
            jsonObject.put("employmentType", employmentType)
            jsonObject.put("gradeName", gradeName)
            jsonObject.put("costCenterName", costCenterName)
            jsonObject.put("replacement", replacementCheck)
            jsonObject.put("replacementEmpType", replacementEmpType)
            // Sent as the JSON-like text from buildDocumentsJson, which is empty when no documents
            // are attached.
            jsonObject.put("attachedDocument", buildDocumentsJson(attachedDocuments))
            jsonObject.put("documentSource", "RRF-JD")

            // The replacement flag, not replacementCheck, decides whether positionIds is sent.
            if (replacement) {
                jsonObject.put("positionIds", positionIds)
            }
            // The Gson conversion sits inside the try block, so it is skipped when an earlier put
            // or parse throws.
            submitResponse = JsonParser.parseString(jsonObject.toString()) as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val callback: StateCallback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                listener?.let { actionCallback ->
                    actionCallback.setFlag(context.getString(R.string.service_error_message), true)
                }
            }

            override fun onStateSuccess() {
                // listener.refresh runs only after a successful token refresh, right before
                // SaveRrfCoroutine starts.
                listener?.refresh()
                // SaveRrfCoroutine is passed directly as MainCoroutine's block, with action,
                // instead of as a method reference like the other loaders.
                CoroutineScope(Dispatchers.Main).launch(
                    block = MainCoroutine(
                        SaveRrfCoroutine(
                            this@RecruitmentRequisitionViewModel,
                            action
                        ),
                        null
                    )
                )
            }
        }

        authSettings.refreshAccessToken(callback)
    }

    /**
     * Builds a SearchReplaceLauncher carrying the search arguments and uses it as the token
     * refresh callback. Its replaceEmployeeCodes parameter shadows the field of the same name, and
     * the parameter is what gets passed on.
     */
    fun fetchPositions(
        caller: String,
        keyword: String,
        replaceEmployeeCodes: String,
        status: String,
        reload: Boolean
    ) {
        // The launcher takes the arguments in a different order from this method: keyword, reload,
        // codes, status, then caller.
        val callback: StateCallback = SearchReplaceLauncher(
            this,
            keyword,
            reload,
            replaceEmployeeCodes,
            status,
            caller
        )
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Resets the type dropdown to its three strings, sets formModel.radius to 2 and notifies that
     * property, sets replacementEmpType to "active", and starts an "init" search for all positions
     * with reload on.
     */
    fun initForm() {
        rrfTypeNames.clear()
        rrfTypeNames.add(
            context.resources.getString(R.string.residency_status_employee)
        )
        rrfTypeNames.add(
            context.resources.getString(R.string.residency_status_expats)
        )
        rrfTypeNames.add(
            context.resources.getString(R.string.residency_status)
        )
        // updateItems is given the same rrfTypeNames instance that the dropdown was built over in
        // init.
        rrfTypeDropdown.updateItems(context, rrfTypeNames)

        // The change is announced through notifyPropertyChanged with the property id the binding
        // layer uses for it.
        formModel.radius = 2
        this.formModel.notifyPropertyChanged(398)
        replacementEmpType = ("active")
        // The current replaceEmployeeCodes field is passed as the codes, with an empty status.
        fetchPositions(
            "init",
            "all",
            replaceEmployeeCodes,
            "",
            true
        )
    }

    /**
     * Calls listener.refresh, builds the upload request from the file fields, then runs
     * FileUploadAction with it after a token refresh. fileTitle, fileSize and contentType are the
     * aliases at the end of the class for fileBaseName, fileSizeKb and fileExtension.
     */
    fun uploadFile() {
        listener?.refresh()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DocumentCode", "0")
            jsonObject.put("LetterCategoryCode", "0")
            jsonObject.put("ModuleId", 11)
            jsonObject.put("ObjectId", 147)
            jsonObject.put("FileTitle", fileTitle)
            jsonObject.put("FileName", fileName)
            // The bytes are copied to a local first so the null check and the encoding read the
            // same value. Base64.DEFAULT output contains line breaks.
            val bytes = fileBytes
            if (bytes != null) jsonObject.put(
                "FileContent",
                Base64.encodeToString(bytes, Base64.DEFAULT)
            )
            else jsonObject.put("FileContent", "")
            // The size is sent as text, so 120 becomes "120".
            jsonObject.put("FileSize", fileSize.toString() + "")
            jsonObject.put("ContentType", contentType)
            jsonObject.put("FileSource", "RRF")
            jsonObject.put("ReferenceId", "0")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Built before the token refresh, so later changes to the file fields do not affect this
        // upload.
        val request: JsonObject = JsonParser.parseString(jsonObject.toString()) as JsonObject

        val callback: StateCallback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                listener?.let { actionCallback ->
                    actionCallback.setFlag(context.getString(R.string.service_error_message), true)
                }
            }

            override fun onStateSuccess() {
                val uploadAction = FileUploadAction(
                    this@RecruitmentRequisitionViewModel, request
                )
                CoroutineScope(Dispatchers.Main).launch(
                    block = MainCoroutine(
                        uploadAction::invoke,
                        null
                    )
                )
            }
        }
        authSettings.refreshAccessToken(callback)
    }

    // ================== DIALOG ==================
    fun showTypePicker(view: View, type: String) {
        // Opens a search dialog for the reporting person ("R") or the justification-by employee
        // ("J"). For those two types it binds the matching adapter, clears its results and starts
        // a lookup; any other type gets a dialog with neither an adapter nor a lookup.
        val viewContext = view.context
        val dialog = Dialog(viewContext, R.style.DefaultDialogStyle)
        // setUp prepares the dialog with this layout and header and returns the header view, which
        // must be a TextView for the cast to hold.
        val title = DialogLayoutInflater.setUp(
            dialog,
            1,
            "type Picker",
            R.layout.diloag_dht_search,
            R.id.utilities_header
        ) as TextView
        val close = dialog.findViewById<View>(R.id.close) as ImageView
        val ed = dialog.findViewById<View>(R.id.search_keyword) as EditText
        val recycler = dialog.findViewById<View>(R.id.recycler) as RecyclerView

        // themeColor must be a colour string that Color.parseColor accepts, or this line throws.
        title.setTextColor(Color.parseColor(authDataHandler.themeColor))
        // The dismiss listener receives the picker type, so its work depends on which picker
        // closed.
        dialog.setOnDismissListener(TypeDismissListener(this, type))

        close.setOnClickListener(DismissDialogClickListener2(dialog))

        // The watcher gets the field, the type and this view model, so typing drives the search
        // for this picker type.
        ed.addTextChangedListener(FieldTextWatcher(ed, type, this))

        // Both branches set up the recycler the same way and differ only in the adapter and in
        // which fields a pick fills.
        if (type == "R") {
            recycler.setLayoutManager(LinearLayoutManager(recycler.getContext()))
            recycler.setHasFixedSize(true)
            recycler.setAdapter(positionsAdapter)
            positionsAdapter.setListener(object : SearchEmpAdapter.SearchEmpListener {
                override fun onItemSelected(item: EmployeeEntry) {
                    if (item != null) {
                        // The picked name goes to formModel.text and the code to
                        // reportingPersonCode. A further token refresh with
                        // ReportingDesignationHandler follows before the dialog closes.
                        formModel.text = item.displayName
                        reportingPersonCode = item.employeeCode

                        val callback: StateCallback = ReportingDesignationHandler(
                            this@RecruitmentRequisitionViewModel
                        )
                        authSettings.refreshAccessToken(callback)

                        dialog.dismiss()
                    }
                }
            })
        } else if (type == "J") {
            recycler.setLayoutManager(LinearLayoutManager(recycler.getContext()))
            recycler.setHasFixedSize(true)
            recycler.setAdapter(positionsAdapter2)
            positionsAdapter2.setListener(object : SearchEmpAdapter.SearchEmpListener {
                override fun onItemSelected(item: EmployeeEntry) {
                    if (item != null) {
                        // A justification-by pick fills formModel.heading and justificationBy and
                        // closes the dialog, with no further request.
                        formModel.heading = item.displayName
                        justificationBy = item.employeeCode
                        dialog.dismiss()
                    }
                }
            })
        }

        // The list is cleared and pushed into the adapter before the lookup starts, so results
        // from an earlier opening are not shown while the new ones load.
        if (type == "R") {
            positionsList.clear()
            positionsAdapter.updateItems(context, positionsList)
            loadLookupItems("R", "")
        } else if (type == "J") {
            positionsList2.clear()
            positionsAdapter2.updateItems(context, positionsList2)
            loadLookupItems("J", "")
        }

        dialog.show()
        // The window is read after show() and asserted non-null.
        val window = dialog.window!!
        // The background uses the window_background colour, and the status bar colour is set on
        // whatever applyBackground returns.
        WindowStyler.applyBackground(
            window,
            ColorDrawable(ContextCompat.getColor(context, R.color.window_background)),
            dialog,
            Int.MIN_VALUE
        ).setStatusBarColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimaryDarkOld
            )
        )
    }


    /**
     * Runs the checks in a fixed order and reports only the first failure, as
     * pairCallback.onPair("e", message). When every check passes, it calls saveRrf with action.
     * The org-structure message changes with replacement, and the reporting-person check is
     * skipped when replacement is true.
     */
    fun validateAndSave(action: Int) {
        // The placeholder is the text of an unpicked date; comparing against it tells whether the
        // joining and justification dates were chosen.
        val placeholder = dateFormatAdapter.dateFormatter.getPlaceholder()
        val calendar = Calendar.getInstance()

        // summary is the org structure text, so an empty one means no structure was picked.
        if (formModel.summary.isEmpty()) {
            if (replacement) {
                pairCallback!!.onPair("e", context.getString(R.string.please_select_org_structure_to_indicate_if_a_preferred_replacement))
            } else {
                pairCallback!!.onPair("e", context.getString(R.string.please_select_org_structure))
            }
        } else if (budgetPeriodId == 0) {
            pairCallback!!.onPair("e", context.getString(R.string.please_select_budgeted_position))
        } else if (formModel.format.isEmpty()) {
            pairCallback!!.onPair("e", context.getString(R.string.please_enter_no_of_vacancies))
        } else if (designationCode == 0) {
            pairCallback!!.onPair("e", context.getString(R.string.please_select_budgeted_designation))
        } else if (jobCategoryCode == 0) {
            pairCallback!!.onPair("e", context.getString(R.string.please_select_job_category))
        } else if (employmentTypeCode == 0) {
            pairCallback!!.onPair("e", context.getString(R.string.please_select_employment_type))
        } else if (locationCode == 0) {
            pairCallback!!.onPair("e", context.getString(R.string.please_select_location))
        } else if (reportingPersonCode == 0 && !replacement) {
            pairCallback!!.onPair("e", context.getString(R.string.please_select_reporting_person))
        } else if (formModel.pattern == placeholder) {
            pairCallback!!.onPair("e", context.getString(R.string.please_enter_joining_date))
        } else if (!nowCalendar.time.after(calendar.time)
            && dateFormatAdapter.dateFormatter.getTodayText() != formModel.pattern
        ) {
            // This branch is reached when nowCalendar's time is not after the moment of validation
            // and the date text is not today's text, so today is allowed even though its time is
            // earlier.
            pairCallback!!.onPair("e", context.getString(R.string.please_enter_joining_date))
        } else if (formModel.message != placeholder) {
            // calendar was read at the start of the method, so "future" is measured from then.
            if (futureCalendar.time.after(calendar.time)) {
                pairCallback!!.onPair("e", context.getString(R.string.please_enter_valid_justification_date))
            } else {
                // With replacementCheck set and "12,15" as codes, the split gives 2 entries, so
                // vacancies must be exactly 2 to reach saveRrf.
                val codes = replaceEmployeeCodes.split(",")
                if (replacementCheck && codes.size != formModel.format.toInt()) {
                    pairCallback!!.onPair("e", context.getString(R.string.please_select_employees_to_replace))
                } else {
                    saveRrf(action)
                }
            }
        } else {
            // Same replacement count check as above, for the path where no justification date was
            // picked.
            val codes = replaceEmployeeCodes.split(",")
            if (replacementCheck && codes.size != formModel.format.toInt()) {
                pairCallback!!.onPair("e", context.getString(R.string.please_select_employees_to_replace))
            } else {
                saveRrf(action)
            }
        }
    }

    /**
     * The whole check lives in PositionsValidateHandler, which acts as the token refresh callback.
     */
    fun validatePositions() {
        val callback: StateCallback = PositionsValidateHandler(this)
        authSettings.refreshAccessToken(callback)
    }

    /**
     * Rebuilds filledReviewItems with one ReviewItem per non-empty Step-2 field, using ids 1 to 12
     * in field order. Items 9 to 11 are of kind 2 and also carry their desirable text, but they
     * are added only when the main text is non-empty. For example, a desirable qualification with
     * an empty qualificationsEntry adds no item 9.
     */
    fun buildFilledFieldItems() {
        val adapter = filledReviewItems

        val reviewItems = adapter
        reviewItems.clear()
        // The adapter is first given the cleared list, so it shows nothing while the list is
        // rebuilt, and is updated again at the end.
        categoryAdapter.updateItems(context, adapter)
        if (educationalQualifications != "") {
            reviewItems.add(
                ReviewItem(
                    1,
                    context.getString(R.string.edu_qualifications),
                    1,
                    context.getString(R.string.edu_qualifications_hint),
                    context.getString(R.string.edu_qualifications_hint2),
                    context.getString(R.string.complexion),
                    "",
                    educationalQualifications,
                    ""
                )
            )
        }
        if (exposure != "") {
            reviewItems.add(
                ReviewItem(
                    2,
                    context.getString(R.string.exposure),
                    1,
                    "",
                    context.getString(R.string.exposure_hint),
                    "",
                    "",
                    exposure,
                    ""
                )
            )
        }
        if (specialAttributes != "") {
            reviewItems.add(
                ReviewItem(
                    3,
                    context.getString(R.string.special_attributes),
                    1,
                    context.getString(R.string.special_attributes_hint),
                    context.getString(R.string.special_attributes_hint2),
                    "",
                    "",
                    specialAttributes,
                    ""
                )
            )
        }
        if (comments != "") {
            reviewItems.add(
                ReviewItem(
                    4,
                    context.getString(R.string.comments),
                    1,
                    "",
                    context.getString(R.string.comments_hint),
                    "",
                    "",
                    comments,
                    ""
                )
            )
        }
        if (keyResponsibilities != "") {
            reviewItems.add(
                ReviewItem(
                    5,
                    context.getString(R.string.key_res),
                    1,
                    context.getString(R.string.key_r_hint),
                    context.getString(R.string.key_r_hint2),
                    "",
                    "",
                    keyResponsibilities,
                    ""
                )
            )
        }
        if (keyDeliverables != "") {
            reviewItems.add(
                ReviewItem(
                    6,
                    context.getString(R.string.key_deliverables),
                    1,
                    context.getString(R.string.key_deliverables_hint),
                    context.getString(R.string.key_deliverables_hint2),
                    "",
                    "",
                    keyDeliverables,
                    ""
                )
            )
        }
        if (otherRequirements != "") {
            reviewItems.add(
                ReviewItem(
                    7,
                    context.getString(R.string.other_requirements),
                    1,
                    context.getString(R.string.other_requirements_hint),
                    context.getString(R.string.other_requirements_hint2),
                    "",
                    "",
                    otherRequirements,
                    ""
                )
            )
        }
        if (technicalCompetencies != "") {
            reviewItems.add(
                ReviewItem(
                    8, context.getString(R.string.technical_competencies), 1,
                    context.getString(R.string.educational_qualifications_label),
                    context.getString(R.string.technical_competencies_hint),
                    context.getString(R.string.technical_competencies_label),
                    "",
                    technicalCompetencies,
                    ""
                )
            )
        }
        // Item 9 pairs qualificationsEntry with educationalQualificationsDesirable; items 10 and
        // 11 pair the experiences and trainings with their desirable halves.
        if (qualificationsEntry != "") {
            reviewItems.add(
                ReviewItem(
                    9,
                    context.getString(R.string.qualification_entry_requirement),
                    2,
                    context.getString(R.string.qualification_entry_requirement_hint),
                    context.getString(R.string.e_qualifications),
                    "",
                    context.getString(R.string.f_desirable),
                    qualificationsEntry,
                    educationalQualificationsDesirable
                )
            )
        }
        if (requiredExperiences != "") {
            reviewItems.add(
                ReviewItem(
                    10,
                    context.getString(R.string.required_experiences),
                    2,
                    context.getString(R.string.educational_qualifications_label),
                    context.getString(R.string.required_experiences_hint),
                    context.getString(R.string.mandatory),
                    context.getString(R.string.f_desirable),
                    requiredExperiences,
                    requiredExperiencesDesirable
                )
            )
        }
        if (requiredTrainings != "") {
            reviewItems.add(
                ReviewItem(
                    11,
                    context.getString(R.string.required_trainings),
                    2,
                    context.getString(R.string.educational_qualifications_label),
                    context.getString(R.string.required_trainings_hint),
                    context.getString(R.string.type),
                    context.getString(R.string.f_desirable),
                    requiredTrainings,
                    requiredTrainingsDesirable
                )
            )
        }
        if (skillsRequired != "") {
            reviewItems.add(
                ReviewItem(
                    12,
                    context.getString(R.string.skillsRequired),
                    1,
                    context.getString(R.string.skillsRequired_hint),
                    context.getString(R.string.skillsRequired_hint2),
                    "",
                    "",
                    skillsRequired,
                    ""
                )
            )
        }
        // Pushes the rebuilt list; categoryAdapter holds the same list instance that was cleared
        // and refilled above.
        categoryAdapter.updateItems(context, adapter)
    }

    /**
     * The mirror of buildFilledFieldItems: it adds a ReviewItem for every Step-2 field that is
     * empty, with the same ids and texts. With only exposure filled, the filled list holds item 2
     * and this list the other eleven, so each of the twelve ids ends up in exactly one of the two
     * lists.
     */
    fun buildAllFieldItems() {
        val adapter = allReviewItems
        val reviewItems = adapter
        reviewItems.clear()
        // simpleTextAdapter is pointed at the cleared list and notified before the rebuild, then
        // set and notified again at the end.
        simpleTextAdapter.items = adapter
        simpleTextAdapter.notifyDataSetChanged()
        if (educationalQualifications == "") {
            reviewItems.add(
                ReviewItem(
                    1,
                    context.getString(R.string.edu_qualifications),
                    1,
                    context.getString(R.string.edu_qualifications_hint),
                    context.getString(R.string.edu_qualifications_hint2),
                    context.getString(R.string.complexion),
                    "",
                    educationalQualifications,
                    ""
                )
            )
        }
        if (exposure == "") {
            reviewItems.add(
                ReviewItem(
                    2,
                    context.getString(R.string.exposure),
                    1,
                    "",
                    context.getString(R.string.exposure_hint),
                    "",
                    "",
                    exposure,
                    ""
                )
            )
        }
        if (specialAttributes == "") {
            reviewItems.add(
                ReviewItem(
                    3,
                    context.getString(R.string.special_attributes),
                    1,
                    context.getString(R.string.special_attributes_hint),
                    context.getString(R.string.special_attributes_hint2),
                    "",
                    "",
                    specialAttributes,
                    ""
                )
            )
        }
        if (comments == "") {
            reviewItems.add(
                ReviewItem(
                    4,
                    context.getString(R.string.comments),
                    1,
                    "",
                    context.getString(R.string.comments_hint),
                    "",
                    "",
                    comments,
                    ""
                )
            )
        }
        if (keyResponsibilities == "") {
            reviewItems.add(
                ReviewItem(
                    5,
                    context.getString(R.string.key_res),
                    1,
                    context.getString(R.string.key_r_hint),
                    context.getString(R.string.key_r_hint2),
                    "",
                    "",
                    keyResponsibilities,
                    ""
                )
            )
        }
        if (keyDeliverables == "") {
            reviewItems.add(
                ReviewItem(
                    6,
                    context.getString(R.string.key_deliverables),
                    1,
                    context.getString(R.string.key_deliverables_hint),
                    context.getString(R.string.key_deliverables_hint2),
                    "",
                    "",
                    keyDeliverables,
                    ""
                )
            )
        }
        if (otherRequirements == "") {
            reviewItems.add(
                ReviewItem(
                    7,
                    context.getString(R.string.other_requirements),
                    1,
                    context.getString(R.string.other_requirements_hint),
                    context.getString(R.string.other_requirements_hint2),
                    "",
                    "",
                    otherRequirements,
                    ""
                )
            )
        }
        if (technicalCompetencies == "") {
            reviewItems.add(
                ReviewItem(
                    8, context.getString(R.string.technical_competencies), 1,
                    context.getString(R.string.educational_qualifications_label),
                    context.getString(R.string.technical_competencies_hint),
                    context.getString(R.string.technical_competencies_label),
                    "",
                    technicalCompetencies,
                    ""
                )
            )
        }
        if (qualificationsEntry == "") {
            reviewItems.add(
                ReviewItem(
                    9,
                    context.getString(R.string.qualification_entry_requirement),
                    2,
                    context.getString(R.string.qualification_entry_requirement_hint),
                    context.getString(R.string.e_qualifications),
                    "",
                    context.getString(R.string.f_desirable),
                    qualificationsEntry,
                    educationalQualificationsDesirable
                )
            )
        }
        if (requiredExperiences == "") {
            reviewItems.add(
                ReviewItem(
                    10,
                    context.getString(R.string.required_experiences),
                    2,
                    context.getString(R.string.educational_qualifications_label),
                    context.getString(R.string.required_experiences_hint),
                    context.getString(R.string.mandatory),
                    context.getString(R.string.f_desirable),
                    requiredExperiences,
                    requiredExperiencesDesirable
                )
            )
        }
        if (requiredTrainings == "") {
            reviewItems.add(
                ReviewItem(
                    11,
                    context.getString(R.string.required_trainings),
                    2,
                    context.getString(R.string.educational_qualifications_label),
                    context.getString(R.string.required_trainings_hint),
                    context.getString(R.string.type),
                    context.getString(R.string.f_desirable),
                    requiredTrainings,
                    requiredTrainingsDesirable
                )
            )
        }
        if (skillsRequired == "") {
            reviewItems.add(
                ReviewItem(
                    12,
                    context.getString(R.string.skillsRequired),
                    1,
                    context.getString(R.string.skillsRequired_hint),
                    context.getString(R.string.skillsRequired_hint2),
                    "",
                    "",
                    skillsRequired,
                    ""
                )
            )
        }
        simpleTextAdapter.items = adapter
        simpleTextAdapter.notifyDataSetChanged()
    }

    /**
     * Hides an org level's title, row and divider together, so no empty gap remains in the picker;
     * showRow below makes all three visible again.
     */
    fun hideRow(view: View, title: TextView, layout: RelativeLayout) {
        title.visibility = View.GONE
        layout.visibility = View.GONE
        view.visibility = View.GONE
    }

    fun showRow(view: View, title: TextView, layout: RelativeLayout) {
        title.visibility = View.VISIBLE
        layout.visibility = View.VISIBLE
        view.visibility = View.VISIBLE
    }

    /**
     * Builds the document list by string concatenation. An empty list returns "" rather than "[]".
     * Otherwise each entry becomes an object with DocumentId from label unquoted, DocumentName
     * from detail and DocumentType from note, both quoted. For example, one entry with label 7,
     * detail a.pdf and note pdf gives
     * [{"DocumentId":7,"DocumentName":"a.pdf","DocumentType":"pdf"}].
     */
    fun buildDocumentsJson(labeledValues: ArrayList<LabeledValue>): String {
        var docs = ""
        if (labeledValues.size > 0) {
            docs = "["
            var i = 0
            val size = labeledValues.size
            while (i < size) {
                val labeledValue = labeledValues[i]
                docs += "{\"DocumentId\":" + labeledValue.label + ",\"DocumentName\":\"" + labeledValue.detail + "\",\"DocumentType\":\"" + labeledValue.note + "\"}"
                // A comma follows every entry except the last: with three entries, commas follow
                // indices 0 and 1 only.
                if (labeledValues.size - 1 != i) {
                    docs += ","
                }
                i++
            }
            docs += "]"
        }
        return docs
    }

    /**
     * Builds the same request as saveRrf with PascalCase keys plus ModuleId and ObjectId. It keeps
     * the request in requestJson and hands its text to listener.updateItems under "formData", with
     * an "api" name chosen by action. No token refresh happens here; sending is left to the
     * listener.
     */
    fun postRrfForm(action: Int) {
        val adapter = dateFormatAdapter
        val form = formModel

        val jsonObject = JSONObject()
        try {
            jsonObject.put("RecruitmentRequisitionCode", recruitmentRequisitionCode)
            jsonObject.put("RequestId", 0)
            // The module and object ids match the values uploadFile sends.
            jsonObject.put("ModuleId", 11)
            jsonObject.put("ObjectId", 147)
            jsonObject.put("BudgetPeriodId", budgetPeriodId)
            jsonObject.put("DesignationCode", designationCode)
            jsonObject.put("JobCategoryCode", jobCategoryCode)
            jsonObject.put("JdId", jdId)
            jsonObject.put("GradeCode", gradeCode)
            jsonObject.put("EmploymentTypeCode", employmentTypeCode)
            jsonObject.put("LocationCode", locationCode)
            jsonObject.put("Vacancies", form.format.toInt())
            jsonObject.put("CostCenterCode", costCenterCode)
            if (form.placeholder.length == 0) jsonObject.put("Salary", 0.0)
            else jsonObject.put("Salary", form.placeholder.toDouble())
            jsonObject.put("ReportingPersonCode", reportingPersonCode)
            jsonObject.put("CommenceWorkOn", adapter.dateFormatter.parseUkToIso(form.pattern))
            jsonObject.put("AgeText", form.label)
            if (form.hint.isEmpty()) {
                jsonObject.put("ExperienceYears", 0.0)
            } else {
                jsonObject.put("ExperienceYears", form.hint.toDouble())
            }
            jsonObject.put("EducationalQualifications", educationalQualifications)
            jsonObject.put("Exposure", exposure)
            jsonObject.put("SkillsRequired", skillsRequired)
            jsonObject.put("SpecialAttributes", specialAttributes)
            jsonObject.put("Comments", comments)
            jsonObject.put("KeyResponsibilities", keyResponsibilities)
            jsonObject.put("KeyDeliverables", keyDeliverables)
            jsonObject.put("OtherRequirments", otherRequirements)
            jsonObject.put("TechnicalCompetencies", technicalCompetencies)
            jsonObject.put("QualificationsEntryRequirments", qualificationsEntry)
            jsonObject.put("EducationalQualificationsDesirable", educationalQualificationsDesirable)
            jsonObject.put("RequiredExperiences", requiredExperiences)
            jsonObject.put("RequiredExperiencesDesirable", requiredExperiencesDesirable)
            jsonObject.put("RequiredTrainings", requiredTrainings)
            jsonObject.put("RequiredTrainingsDesirable", requiredTrainingsDesirable)
            jsonObject.put(
                "Justification",
                if (form.subtitle.isEmpty()) "" else form.subtitle
            )
            jsonObject.put("JustificationBy", justificationBy)
            if (form.message == adapter.dateFormatter.getPlaceholder())
                jsonObject.put("JustificationDate", "1901-01-01T00:00:00")
            else jsonObject.put(
                "JustificationDate",
                adapter.dateFormatter.parseUkToIso(form.message)
            )

            var tagList = ""
            val tagAdapter = selectedTags

            var i = 0
            val size = tagAdapter.size
            while (i < size) {
                if (tagAdapter[i].tagValue == "NEW") {
                    tagList = tagList + tagAdapter[i].tagName + ","
                } else {
                    tagList = tagList + tagAdapter[i].id + ","
                }
                i++
            }

            if (tagList.endsWith(",")) {
                tagList = tagList.substring(0, tagList.length - 1)
            }
            if (tagList == "") {
                jsonObject.put("TagList", null)
            } else {
                jsonObject.put("TagList", tagList)
            }
            jsonObject.put("ApprovalStatus", "S")


            jsonObject.put("Level1Code", level1Code)
            jsonObject.put("Level2Code", level2Code)
            jsonObject.put("Level3Code", level3Code)
            jsonObject.put("Level4Code", level4Code)
            jsonObject.put("Level5Code", level5Code)
            jsonObject.put("Level6Code", level6Code)
            jsonObject.put("Level7Code", level7Code)
            jsonObject.put("Level8Code", level8Code)
            jsonObject.put("Level9Code", level9Code)
            jsonObject.put("Level10Code", level10Code)


            jsonObject.put("ReplaceEmployeeCodes", replaceEmployeeCodes)
            jsonObject.put("EnableDesignationWiseBudget", designationWiseBudget)
            if (form.summary.isEmpty()) {
                jsonObject.put("OrgStructure", "[]")
            } else {
                val orgStructureArray = form.summary.split(">")
                val jsonArray = JSONArray()
                for (orgItem in orgStructureArray) {
                    val parts = orgItem.split(":")
                    val itemObj = JSONObject()
                    itemObj.put("OrgEntity", parts[0])
                    itemObj.put("OrgLevelName", parts[1])
                    jsonArray.put(itemObj)
                }
                jsonObject.put("OrgStructure", jsonArray.toString())
            }
            jsonObject.put("DesignationName", designationName)
            jsonObject.put("JobDescriptionName", jobDescriptionName)
            jsonObject.put("LocationName", locationName)
            jsonObject.put("EmploymentType", employmentType)
            jsonObject.put("GradeName", gradeName)
            jsonObject.put("CostCenterName", costCenterName)
            jsonObject.put("Replacement", replacementCheck)
            jsonObject.put("ReplacementEmpType", replacementEmpType)
            jsonObject.put("AttachedDocument", buildDocumentsJson(attachedDocuments))
            jsonObject.put("DocumentSource", "RRF-JD")

            if (replacement) {
                jsonObject.put("PositionIds", positionIds)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // requestJson is assigned even when a caught exception stopped the puts part way, so it
        // then holds only the keys added before the failure.
        requestJson = jsonObject
        val payloadBytes = jsonObject.toString().toByteArray(Charsets.UTF_8)
        val encodedPayload = Base64.encodeToString(payloadBytes, Base64.NO_WRAP)
        val postParams: LinkedHashMap<String, String> =
            LinkedHashMap<String, String>()
        // Action 1 names saveRRF and action 2 submitRRF. Any other action adds no "api" key, so
        // the map holds only formData.
        when (action) {
            1 -> postParams["api"] = "saveRRF"
            2 -> postParams["api"] = "submitRRF"
        }
        // requestJson was just assigned, so its text is the payload built above.
        postParams["formData"] = requestJson.toString()
        // Without a listener the method returns here after requestJson is set, and nothing is
        // handed on.
        val listenerFinal = listener ?: return
        listenerFinal.updateItems(postParams)
    }

    /**
     * From here on, properties delegated with "by this::field" read and write the named field
     * directly, with no storage of their own. The getters declared with get() return the same list
     * or adapter instances, not copies.
     */
    var level1Id: Int by this::level1Code
    fun getSavedLevel1Id() = level1Code
    val savedLevel2Id get() = level2Code
    val savedLevel3Id get() = level3Code
    val savedLevel4Id get() = level4Code
    val savedLevel5Id get() = level5Code
    val savedLevel6Id get() = level6Code
    val savedLevel7Id get() = level7Code
    val savedLevel8Id get() = level8Code
    val savedLevel9Id get() = level9Code
    val savedLevel10Id get() = level10Code
    fun setLevel2Id(id: Int) { level2Code = id }
    fun setLevel3Id(id: Int) { level3Code = id }
    fun setLevel4Id(id: Int) { level4Code = id }
    fun setLevel5Id(id: Int) { level5Code = id }
    fun setLevel6Id(id: Int) { level6Code = id }
    fun setLevel7Id(id: Int) { level7Code = id }
    fun setLevel8Id(id: Int) { level8Code = id }
    fun setLevel9Id(id: Int) { level9Code = id }
    fun setLevel10Id(id: Int) { level10Code = id }
    /**
     * reportingEmployees and reportingAdapter are the "R" picker's list and adapter, and
     * jobEmployees and jobAdapter the "J" picker's.
     */
    val reportingEmployees get() = positionsList
    val jobEmployees get() = positionsList2
    val reportingAdapter get() = positionsAdapter
    val jobAdapter get() = positionsAdapter2
    /**
     * replaceEmpId, savedId, requisitionId and selectedLevel all write recruitmentRequisitionCode,
     * so setting any of them changes the code that both payloads send.
     */
    var replaceEmpId by this::recruitmentRequisitionCode
    var savedId by this::recruitmentRequisitionCode
    var replaceEmployeeNames = ""
    var replaceEmployeeText = ""
    val documents get() = attachedDocuments
    val docAdapter get() = attachmentAdapter
    /**
     * The same as loadBudgetDetails.
     */
    fun loadBudgetAllowances() = loadBudgetDetails()
    var requisitionId by this::recruitmentRequisitionCode
    var selectedLevel by this::recruitmentRequisitionCode
    /**
     * Writing through requisitionLabel, pendingFrom, selectedIds, pendingDocumentsJson,
     * employeeIds or updateEmployeeIds replaces replaceEmployeeCodes, which validateAndSave counts
     * and both payloads send.
     */
    var requisitionLabel by this::replaceEmployeeCodes
    var pendingFrom by this::replaceEmployeeCodes
    var requisitionDetail by this::lastSearch
    var pendingTo by this::lastSearch
    var jobDescriptionId by this::jdId
    var costCentreCode by this::costCenterCode
    val jobCategories get() = jobCategoryList
    val grades get() = idLabelPairs
    val costCentres get() = costCenterList
    val replacementList get() = itemList
    val itemAdapter get() = itemListAdapter
    val employeeList get() = employeeEntries
    val employeeAdapter get() = replacementEmpAdapter
    var selectedIds by this::replaceEmployeeCodes
    /**
     * editable and budgetEnabled both return replacement, not replacementCheck.
     */
    val editable get() = replacement
    val reviewItems get() = filledReviewItems
    val secondaryPositionList get() = positionInfos
    val secondaryPositionAdapter get() = positionAdapter2
    val budgetEnabled get() = replacement
    val commenceWorkCalendar get() = nowCalendar
    val justificationCalendar get() = futureCalendar
    val formatSelector get() = dateFormatAdapter
    val tagItems get() = selectedTags
    val posTagAdapter get() = tagAdapter2
    val positionList get() = positionInfos3
    val positionItems get() = positionInfos2
    val documentList get() = attachedDocuments
    var pendingDocumentsJson by this::replaceEmployeeCodes
    /**
     * Exposes replacementCheck to Java through a setter named setIsReplacement.
     */
    @set:JvmName("setIsReplacement") var isReplacement by this::replacementCheck
    /**
     * approvalStatus reads and writes state, which starts as "N".
     */
    var approvalStatus by this::state
    var justificationByCode by this::justificationBy
    var qualifications by this::qualificationsEntry
    /**
     * Calls loadSavedRrfs with false, so no listener.refresh happens first.
     */
    fun loadReplacementEmployees() = loadSavedRrfs(false)
    val budgetPeriodItems get() = budgetPeriodList
    val budgetPeriodLabels get() = budgetPeriodNames
    val budgetPeriodAdapter get() = budgetPeriodDropdown
    val jobCategoryItems get() = jobCategoryList
    val jobCategoryLabels get() = jobCategoryNames
    val jobCategoryAdapter get() = jobCategoryDropdown
    val gradeItems get() = idLabelPairs
    val gradeLabels get() = gradeNames
    val gradeAdapter get() = gradeDropdown
    val locationItems get() = locationList
    val locationLabels get() = locationNames
    val locationAdapter get() = locationDropdown
    val costCenterItems get() = costCenterList
    val costCenterLabels get() = costCenterNames
    val costCenterAdapter get() = costCenterDropdown
    val employmentTypeItems get() = employmentTypeList
    val employmentTypeLabels get() = employmentTypeNames
    val employmentTypeAdapter get() = employmentTypeDropdown
    // The review items' numbered fields (1 to 12, with the desirable halves of 9 to 11).
    var comment1 by this::educationalQualifications
    /**
     * These aliases match the ids buildFilledFieldItems and buildAllFieldItems give each field.
     */
    var comment2 by this::exposure
    var comment3 by this::specialAttributes
    var comment4 by this::comments
    var comment5 by this::keyResponsibilities
    var comment6 by this::keyDeliverables
    var comment7 by this::otherRequirements
    var comment8 by this::technicalCompetencies
    var comment9 by this::qualificationsEntry
    var exposition9 by this::educationalQualificationsDesirable
    var comment10 by this::requiredExperiences
    var exposition10 by this::requiredExperiencesDesirable
    var comment11 by this::requiredTrainings
    var exposition11 by this::requiredTrainingsDesirable
    var comment12 by this::skillsRequired
    val selectedEmployees get() = employeeEntries
    var employeeIds by this::replaceEmployeeCodes
    /**
     * The same write as setting employeeIds.
     */
    fun updateEmployeeIds(ids: String) { replaceEmployeeCodes = ids }
    val designationList get() = selectableItems
    val designationAdapter get() = searchDescriptionAdapter2
    val jobDescriptionList get() = jdList
    val jobDescriptionAdapter get() = searchJdAdapter
    val requisitionList get() = savedRrfs
    val requisitionAdapter get() = searchDescriptionAdapter
    val tagList get() = tagOptions
    val tagAdapter get() = tagAdapter3
    val selectedPositions get() = positionInfos
    /**
     * savedPositions returns positionList, which is positionInfos3.
     */
    val savedPositions get() = positionList
    /**
     * Pushes positionInfos3 into positionAdapter, the adapter that takes that list.
     */
    fun refreshPositions() = positionAdapter.updateItems(context, positionList)

    // The requisition screen's own state: the draft remark, whether saving is on, the form step, the picked saved requisition.
    var draftRemark = ""
    var saveEnabled = false
    var formStep = 0
    var selectedRrfId = ""
    // The joining date the date picker sets: the calendar validateAndSave reads.
    val calendar get() = nowCalendar
    var selectedRrfCode = ""
    // The upload's fields under the names uploadFile and the document list read (the file pickers set the others).
    var fileTitle by this::fileBaseName
    var fileSize by this::fileSizeKb
    var contentType by this::fileExtension
    /**
     * The same as uploadFile, including its listener.refresh and token refresh.
     */
    fun uploadDocument() = uploadFile()

    /**
     * Static-style forwarders that take the view model as an argument and call its showRow and
     * hideRow or return its context.
     */
    companion object {
        fun showRow(vm: RecruitmentRequisitionViewModel, view: View, title: TextView, layout: RelativeLayout) = vm.showRow(view, title, layout)
        fun hideRow(vm: RecruitmentRequisitionViewModel, view: View, title: TextView, layout: RelativeLayout) = vm.hideRow(view, title, layout)
        fun contextOf(vm: RecruitmentRequisitionViewModel) = vm.context
    }
}
