/*
 * Shows a team's leave entries for one month of the current year, with a horizontal month picker
 * above a two-page ViewPager (calendar page, then list page). onCreateView binds the view model,
 * and onActivityCreated registers this fragment as the view model's ApiResultListener before
 * building the UI in setUI. Picking a month, and the first load, call fetchTeamLeaveSummaryItems.
 * The answer comes back through onSuccess or onFailureWithUpdate, which refill
 * viewModel.listOfTeamLeaveSummaryItems and rebuild the pager. Child pages get the list, month and
 * year only through their arguments Bundle, so every refresh creates new child fragments.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.getBackBotLeftBotRightRoundCornerDrawable
import com.obladex.hcmv3.common.utils.getBackDrawableGradientTopToBottom
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.common.utils.getCurrentMonth
import com.obladex.hcmv3.common.utils.getCurrentYear
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.databinding.FragmentTeamLeaveSummaryBinding
import com.obladex.hcmv3.leave.ui.adapter.TeamMonthListRecyclerAdapter
import com.obladex.hcmv3.leave.ui.adapter.ViewPagerAdapter
import com.obladex.hcmv3.leave.ui.model.LeaveSummaryDocumentModel
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryCalenderModel
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryViewModel
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryViewModelFactory
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_team_leave_summary.view.*
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Implements ApiResultListener so the view model can report fetch results back to this fragment.
 */
class TeamLeaveSummaryFragment: Fragment(),DIAware, ApiResultListener {

    override val di: DI by closestDI()
    /**
     * Resolved lazily from the closest DI container; it must be bound there before onCreateView
     * reaches ViewModelProvider.
     */
    private val factory: TeamLeaveSummaryViewModelFactory by instance()
    /**
     * Assigned in onCreateView; every other method assumes that has already happened, or the
     * lateinit access throws.
     */
    private lateinit var viewModel: TeamLeaveSummaryViewModel
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Loaded in setUI; setupTabIcons reads indices 0 and 1, so the resource array needs at least
     * two entries.
     */
    private lateinit var tabName: Array<String>
    /**
     * Recreated by every setupTabIcons call; the page listener recolours whichever instances are
     * current.
     */
    private var tabOne: TextView? = null
    private var tabTwo: TextView? = null
    /**
     * Kept across pager rebuilds; setupViewPager empties it with clearFragment instead of making a
     * new adapter.
     */
    private var adapter: ViewPagerAdapter? = null
    /**
     * Holds the visible page index while the pager is rebuilt, so the user stays on the calendar
     * or list page after new data arrives.
     */
    private var selectedTab: Int = 0
    private var shadowColor : Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentTeamLeaveSummaryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_leave_summary, container, false)
        // Scoped to this fragment, so the same view model instance, with its month and item list,
        // is returned after a configuration change.
        viewModel = ViewModelProvider(this, factory).get(TeamLeaveSummaryViewModel::class.java)
        binding.viewmodel = viewModel
        // Lets LiveData-backed expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.setApiResultListener(this)

        setUI()

    }

    /**
     * Needs the fragment's view to exist, since every widget is reached through view!!, so it runs
     * only after onCreateView.
     */
    private fun setUI() {

        tabName = resources.getStringArray(R.array.team_leave_summary_tabs)
        viewModel.setApiResultListener(this)

        //set color for Summary Text
        view!!.summaryPeriodTitle.setTextColor(Color.parseColor(authDataHandler.customColor1))

        //set bottom shadow gradient
        shadowColor = getColorWithAlpha(Color.parseColor(authDataHandler.customColor10), 0.1f)
        // Passes the 10%-alpha shadowColor and white as the two colours of the gradient
        // background.
        view!!.botShadow.background = getBackDrawableGradientTopToBottom(shadowColor, ContextCompat.getColor(context!!, R.color.text_color_white))

        view!!.summaryPeriodList.layoutManager = LinearLayoutManager(view!!.summaryPeriodList.context, LinearLayoutManager.HORIZONTAL, false)
        view!!.summaryPeriodList.setHasFixedSize(true)
        view!!.summaryPeriodList.adapter = viewModel.teamMonthListRecyclerAdapter
        // Adapter positions are zero-based and months are one-based, so tapping position 2 selects
        // month 3; the year is always the current one.
        viewModel.teamMonthListRecyclerAdapter.setOnItemClickListener(object : TeamMonthListRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(pojo: String?, position: Int) {
                // A null item is ignored, which leaves the month and the data unchanged.
                if(pojo!=null){
                    viewModel.selectedLeaveMonth = position+1
                    viewModel.fetchTeamLeaveSummaryItems(getCurrentYear()!!,viewModel.selectedLeaveMonth)
                }
            }
        })


        // This also sets selectedLeaveMonth, which setupViewPager reads just below for the child
        // fragments' "month" argument.
        initMonthRecyclerView(viewModel.fetchMonths())

        view!!.tabLayout.setTabTextColors(Color.parseColor(authDataHandler.customColor2), Color.parseColor(authDataHandler.customColor4))
        view!!.viewPager.setPagingEnabled(true)
        // The adapter has to be in place before setupWithViewPager creates the tabs from its
        // pages, and setupTabIcons needs those tabs to exist.
        setupViewPager(view!!.viewPager)
        view!!.tabLayout.setupWithViewPager(view!!.viewPager)
        setupTabIcons()

        // Keeps the two tabs' styles in step with the shown page. The selected tab gets white text
        // and a rounded background in customColor2. The other tab gets customColor1 text and no
        // background.
        view!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        tabOne!!.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_white))

                        // The TabLayout's first child is the strip that holds the tab views, in
                        // tab order, so child 0 is the calendar tab and child 1 is the list tab.
                        val tab0 = (view!!.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0)
                        val tab1 = (view!!.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)

                        tab0.background =  getBackBotLeftBotRightRoundCornerDrawable(Color.parseColor(authDataHandler.customColor2), Color.parseColor(authDataHandler.customColor2))
                        tab1.background = null

                        tabTwo!!.setTextColor(Color.parseColor(authDataHandler.customColor1))

                    }
                    1 -> {

                        tabOne!!.setTextColor(Color.parseColor(authDataHandler.customColor1))

                        tabTwo!!.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_white))

                        val tab0 = (view!!.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0)
                        val tab1 = (view!!.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
                        tab1.background =  getBackBotLeftBotRightRoundCornerDrawable(Color.parseColor(authDataHandler.customColor2), Color.parseColor(authDataHandler.customColor2))
                        tab0.background = null

                    }

                }
            }

        })

        // Uses the same +1 as initMonthRecyclerView, so the first fetch is for the month the
        // picker starts on.
        viewModel.fetchTeamLeaveSummaryItems(getCurrentYear()!!,getCurrentMonth()!!+1)
    }

    override fun onStarted() {

    }

    /**
     * Only the "getteamLeaveSummary" result is handled; results for any other api key are ignored.
     */
    override fun onSuccess(data: Map<String, String?>) {
        if (data["api"] == "getteamLeaveSummary") {

            val dataJsonArray = data["data"].toString()
            // "data" must be a JSON array of leave entries; org.json throws JSONException if it is
            // not.
            val jsonArray = JSONArray(dataJsonArray)

            // Cleared first so entries from a previously selected month do not stay in the shared
            // list.
            viewModel.listOfTeamLeaveSummaryItems.clear()

            val size: Int = jsonArray.length()

            for (i in 0 until size) {
                val jsonItem: JSONObject=jsonArray.getJSONObject(i)
                // Lowercased so the "med" checks below ignore case; for example, a code of
                // "MEDICAL" becomes "medical" and sets the document flag to true.
                val systemLeaveTypeCode=jsonItem.getString("systemLeaveTypeCode").toLowerCase()
                var leaveSummaryDocArray:ArrayList<LeaveSummaryDocumentModel> = ArrayList()
                // An empty string means no attachments, and the entry keeps an empty document
                // list.
                if(jsonItem.getString("attachedDocument")=="") {

                }else {
                    val attachedDocument: String = jsonItem.getString("attachedDocument")
                    // The attachment field can arrive as quoted, escaped JSON text, so it is
                    // normalised into a JSON array string before parsing.
                    val convertedString: String = convertStandardJSONString(attachedDocument)

                    val jsonDocArray = JSONArray(convertedString)

                    val sizeOfDoc: Int = jsonDocArray.length()
                    for (j in 0 until sizeOfDoc) {

                        // isNull is true when "Source" is absent or JSON null; in that case the
                        // literal text "null" is stored as the source.
                        if(jsonDocArray.getJSONObject(j).isNull("Source")){

                            if (systemLeaveTypeCode.contains("med")) {
                                // i is the index of the parent leave entry, so each document
                                // records which entry it belongs to.
                                leaveSummaryDocArray.add(
                                  LeaveSummaryDocumentModel(
                                      jsonDocArray.getJSONObject(j).getString("DocumentId"),
                                      jsonDocArray.getJSONObject(j).getString("DocumentName"),
                                      jsonDocArray.getJSONObject(j).getString("DocumentType"),
                                      "null", i, true
                                  )
                              )
                            } else {
                                leaveSummaryDocArray.add(
                                    LeaveSummaryDocumentModel(
                                        jsonDocArray.getJSONObject(j).getString("DocumentId"),
                                        jsonDocArray.getJSONObject(j).getString("DocumentName"),
                                        jsonDocArray.getJSONObject(j).getString("DocumentType"),
                                        "null", i, false
                                    )
                                )
                            }

                        }else {

                            if (systemLeaveTypeCode.contains("med")) {
                                leaveSummaryDocArray.add(
                                    LeaveSummaryDocumentModel(
                                        jsonDocArray.getJSONObject(j).getString("DocumentId"),
                                        jsonDocArray.getJSONObject(j).getString("DocumentName"),
                                        jsonDocArray.getJSONObject(j).getString("DocumentType"),
                                        jsonDocArray.getJSONObject(j).getString("Source"), i, true
                                    )
                                )
                            } else {
                                leaveSummaryDocArray.add(
                                    LeaveSummaryDocumentModel(
                                        jsonDocArray.getJSONObject(j).getString("DocumentId"),
                                        jsonDocArray.getJSONObject(j).getString("DocumentName"),
                                        jsonDocArray.getJSONObject(j).getString("DocumentType"),
                                        jsonDocArray.getJSONObject(j).getString("Source"), i, false
                                    )
                                )
                            }
                        }
                    }
                }
                // org.json getters throw JSONException for a missing key or a wrong type, so every
                // one of these fields must be present in each entry.
                viewModel.listOfTeamLeaveSummaryItems.add(
                    TeamLeaveSummaryCalenderModel(
                        jsonItem.getInt("employeeCode"),
                        jsonItem.getString("employeeName"),
                        jsonItem.getString("imagePath"),
                        jsonItem.getString("leaveTypeName"),
                        jsonItem.getString("leaveReasonName"),
                        jsonItem.getString("leaveDate"),
                        jsonItem.getString("startDate"),
                        jsonItem.getString("endDate"),
                        systemLeaveTypeCode,
                        jsonItem.getDouble("noOfDays"),
                        jsonItem.getString("coveringPersonName"),
                        jsonItem.getBoolean("firstHalf"),
                        leaveSummaryDocArray,
                        jsonItem.getInt("leaveEntryCode"),
                        jsonItem.getBoolean("isHourly"),
                        jsonItem.getString("fromTime"),
                        jsonItem.getString("toTime"),
                        jsonItem.getString("hourString"),
                        jsonItem.getString("hourlyFromDate"),
                        jsonItem.getString("hourlyToDate")
                    )
                )

            }

            // The child fragments hold only the Bundle copy made in setupViewPager, so new data is
            // shown by rebuilding the pager; the current page is saved first and restored
            // afterwards.
            selectedTab  = view!!.viewPager.currentItem

            setupViewPager(view!!.viewPager)
            view!!.tabLayout.setupWithViewPager(view!!.viewPager)
            setupTabIcons()

            // If the restored page is not 0, the page change listener runs and restyles the tabs,
            // which setupTabIcons had reset to the first-page look.
            view!!.viewPager.currentItem = selectedTab
        }
    }

    override fun onFailure(display: Boolean, message: String) {

    }

    /**
     * On a failed fetch the list is emptied and the pager rebuilt, so the pages show no entries
     * rather than the previous month's.
     */
    override fun onFailureWithUpdate(data: Map<String, String?>) {
        if (data["api"] == "getteamLeaveSummary") {

            viewModel.listOfTeamLeaveSummaryItems.clear()

            selectedTab  = view!!.viewPager.currentItem

            setupViewPager(view!!.viewPager)
            view!!.tabLayout.setupWithViewPager(view!!.viewPager)
            setupTabIcons()

            view!!.viewPager.currentItem = selectedTab
        }
    }

    /**
     * Starts the picker on the current month: it scrolls to the zero-based getCurrentMonth()
     * position and stores that plus one as the selected month.
     */
    private fun initMonthRecyclerView(monthItem: ArrayList<String>) {

        val adapter = viewModel.teamMonthListRecyclerAdapter
        adapter.setMonthList(monthItem, context!!, -1)

        view!!.summaryPeriodList.scrollToPosition(getCurrentMonth()!!)
        viewModel.selectedLeaveMonth = getCurrentMonth()!!+1

    }

    /**
     * Adds the calendar page first and the list page second; that order must match tabName,
     * setupTabIcons and the page listener's positions 0 and 1.
     */
    private fun setupViewPager(viewPager: ViewPager?) {
        if (adapter == null) {
            adapter = ViewPagerAdapter(childFragmentManager)
        } else {
            adapter!!.clearFragment()
        }


        //creationg Bundle for Calendar Fragment
        val calenderFragment = TeamLeaveSummaryCalenderFragment()
        val intentForCalenderFragment = Bundle()
        intentForCalenderFragment.putInt("month",viewModel.selectedLeaveMonth)
        intentForCalenderFragment.putInt("year",getCurrentYear()!!)
        // Both pages receive the same list under "objectList"; the cast throws ClassCastException
        // if the list's runtime class does not implement Serializable.
        intentForCalenderFragment.putSerializable("objectList",viewModel.listOfTeamLeaveSummaryItems as Serializable)
        calenderFragment.arguments = intentForCalenderFragment
        adapter!!.addFragment(calenderFragment, "Calender")



        //creating Bundle for List Fragment
        val listFragment = TeamLeaveSummaryListFragment()
        val intentForListFragment = Bundle()
        intentForListFragment.putInt("month",viewModel.selectedLeaveMonth)
        intentForListFragment.putInt("year",getCurrentYear()!!)
        intentForListFragment.putSerializable("objectList",viewModel.listOfTeamLeaveSummaryItems as Serializable)
        listFragment.arguments = intentForListFragment
        adapter!!.addFragment(listFragment, "List")


        // With only two pages, a limit of 1 keeps the off-screen page alive as well.
        viewPager!!.offscreenPageLimit = 1

        viewPager.adapter = adapter
        // Makes the pager pick up the fragments that replaced the cleared ones.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Called after each setupWithViewPager, which recreates the tabs and drops their custom views,
     * so the custom tab views are made again every time.
     */
    @SuppressLint("InflateParams")
    private fun setupTabIcons() {

        // Inflated with no parent because the TabLayout adopts the view as the tab's custom view.
        tabOne =  LayoutInflater.from(context).inflate(R.layout.custom_tab_team_leave_summary, null) as TextView?
        tabOne!!.text = tabName[0]
        tabOne!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leave_summary_calendar_tab_icon_selector, 0, 0, 0)
        tabOne!!.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_white))
        // The first tab is always styled as selected here, matching the page the pager shows after
        // a new adapter is set.
        view!!.tabLayout.getTabAt(0)!!.customView = tabOne

        val tab = (view!!.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0)
        tab.background =  getBackBotLeftBotRightRoundCornerDrawable(Color.parseColor(authDataHandler.customColor2), Color.parseColor(authDataHandler.customColor2))

        tabTwo =  LayoutInflater.from(context).inflate(R.layout.custom_tab_team_leave_summary, null) as TextView?
        tabTwo!!.text = tabName[1]
        tabTwo!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leave_summary_list_tab_icon_selector, 0, 0, 0)
        tabTwo!!.setTextColor(Color.parseColor(authDataHandler.customColor1))
        tabTwo!!.background = null
        view!!.tabLayout.getTabAt(1)!!.customView = tabTwo
    }

    /**
     * Turns attachment text into parseable JSON array text. It unquotes embedded objects and
     * arrays, drops escaped line breaks and backslashes, and wraps the result in brackets when
     * needed. For example, "{\"a\":\"b\"}" with its outer quotes loses the quote before "{" and
     * after "}", then its backslashes, giving {"a":"b"}, and the bracket checks turn that into
     * [{"a":"b"}].
     */
    fun convertStandardJSONString(dataJson: String): String {
        var convertedStr = dataJson
        // The pattern matches the literal text backslash-r-backslash-n, not real line breaks. It
        // runs before the backslashes are stripped, since stripping them first would leave a stray
        // "rn" behind.
        convertedStr = convertedStr.replace("\\\\r\\\\n".toRegex(), "")
        convertedStr = convertedStr.replace("\"{", "{");
        convertedStr = convertedStr.replace("}\",", "},");
        convertedStr = convertedStr.replace("}\"", "}");
        convertedStr = convertedStr.replace("\"[", "[");
        convertedStr = convertedStr.replace("]\"", "]");
        // Runs after the quote unwrapping, so escaped quotes inside the former string become plain
        // quotes; it also removes any backslash that was part of a value.
        convertedStr = convertedStr.replace("\\", "");
        // The prefix check looks only at the start of the text and the suffix check looks anywhere,
        // independently of each other. A single object gets both brackets, but a ']' inside any
        // value also stops the suffix from being added.
        if (!convertedStr.trimStart().startsWith("[")) {
            convertedStr = "[$convertedStr"
        }
        if (!convertedStr.contains("]")) {
            convertedStr += "]";
        }
        return convertedStr;
    }
}
