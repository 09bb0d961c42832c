/*
 * Builds the meal request screen from two horizontal lists (history tabs and request options) and
 * a paged carousel of meal entries, each backed by an adapter held in MealRequestViewModel.
 * onCreate sets up the toolbar and tints the sections from the theme colors in authDataHandler. It
 * then attaches every adapter before the three initializeAndLoad methods fill the view model's
 * lists and redraw. Those methods clear and refill the view model lists in place, so repeated
 * calls replace entries rather than append them.
 */
package com.obladex.hcmv3.meal.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.meal.workflow.AttachmentInfo
import app.meal.workflow.MealOption
import app.meal.workflow.MealRequestViewModelFactory
import app.meal.workflow.MealHistoryTab
import app.meal.workflow.MealRequestViewModel
import mealbinding.ActivityMealRequestBinding
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import pager.MealSummaryPageTransformer
import quamenia.listeners.PageChangeCallback
import app.util.ColorVariant
import app.util.gradientTopBottom
import app.util.topCornersThickOutlined
import java.util.ArrayList

class MealRequestActivity : BaseActivity() {

    override val di: DI by closestDI()

    private val factory: MealRequestViewModelFactory by instance()

    private lateinit var viewModel: MealRequestViewModel
    private lateinit var binding: ActivityMealRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.obladex.hcmv3.R.layout.activity_meal_request)

        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes, so the view model's lists and loaders survive rotation.
        viewModel = ViewModelProvider(this, factory)[MealRequestViewModel::class.java]

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_app_back_icon)

        val selectedTint1 = 0.1f
        // unselectedTint1 comes from colorWithAlpha with the 0.1f factor and is applied to the
        // history and request type sections, while the header and filter use selectedTint.
        val unselectedTint1 = colorWithAlpha(authDataHandler, selectedTint1)

        // Color.parseColor throws IllegalArgumentException if the stored secondary color string is
        // not a valid color, and the same holds for the accent color below.
        val selectedTint = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getSecondaryColor()), 0.1f)

        binding.headerLayout.background = gradientTopBottom(selectedTint, ContextCompat.getColor(this, R.color.white))
        binding.filterLayout.background = gradientTopBottom(selectedTint, ContextCompat.getColor(this, R.color.white))
        binding.historyLayout.background = gradientTopBottom(unselectedTint1, ContextCompat.getColor(this, R.color.white))
        binding.requestTypeLayout.background = gradientTopBottom(unselectedTint1, ContextCompat.getColor(this, R.color.white))
        val colorPrimary = Color.parseColor(authDataHandler.getAccentColor())
        // The accent color is passed for both color arguments of the button helper.
        binding.addRequestButton.background = topCornersThickOutlined(colorPrimary, Color.parseColor(authDataHandler.getAccentColor()))


        binding.historyTabList.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false)
        binding.historyTabList.adapter = viewModel.requestLoader

        binding.requestTypeList.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false)
        binding.requestTypeList.adapter = viewModel.settingsLoader

        // Page Transformations
        val pageTransformer = CompositePageTransformer()
        pageTransformer.addTransformer(MarginPageTransformer(0))
        // CompositePageTransformer applies transformers in the order they were added, so the margin runs
        // before MealSummaryPageTransformer on every page.
        pageTransformer.addTransformer(MealSummaryPageTransformer())

        binding.mealPager.setPageTransformer(pageTransformer)
        binding.mealPager.adapter = viewModel.detailsLoader
        // Keeping three pages bound on each side avoids rebinding while swiping, and turning
        // clipping off lets neighbouring pages draw into the pager's padding.
        binding.mealPager.offscreenPageLimit = 3
        binding.mealPager.clipToPadding = false
        binding.mealPager.clipChildren = false
        // Child 0 of a ViewPager2 is its internal RecyclerView, created in the pager's
        // constructor, so turning off overscroll there removes the edge glow at the first and last
        // page.
        binding.mealPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        binding.mealPager.registerOnPageChangeCallback(PageChangeCallback())

        // Adapters are attached above, so each loader's notifyDataSetChanged below redraws a list that is
        // already on screen.
        initializeAndLoadHistoryData()
        initializeAndLoadSettingsData()
        initializeAndLoadDetailsData()

    }


    /**
     * Fills the history tab list with two tabs in fixed order, previous then future, with titles
     * from string resources, then hands the list to requestLoader with the first tab selected.
     */
    private fun initializeAndLoadHistoryData() {
        val context = viewModel.context
        val requestStatusList: ArrayList<MealHistoryTab> = viewModel.historyItems
        // Clearing first keeps a second call from doubling the tabs.
        requestStatusList.clear()
        val previousTab = MealHistoryTab()
        previousTab.title = context.getString(R.string.meal_request_previous)
        val futureTab = MealHistoryTab()
        futureTab.title = context.getString(R.string.meal_request_future)
        requestStatusList.add(previousTab)
        requestStatusList.add(futureTab)

        viewModel.requestLoader.apply {
            items = requestStatusList
            this.context = context
            selectedPosition = 0 // Pre-select the first tab
            notifyDataSetChanged()
        }
    }

    /**
     * Uses the same pattern for request options: my request gets priority 1 and other employees'
     * request gets priority 2, added in that order, with the first pre-selected in settingsLoader.
     */
    private fun initializeAndLoadSettingsData() {
        val context = viewModel.context
        val detailsSettingsList: ArrayList<MealOption> = viewModel.detailItems
        detailsSettingsList.clear()
        val myRequest = MealOption()
        myRequest.title = context.getString(R.string.meal_request_my_request)
        myRequest.priority = 1
        val otherEmployeesRequest = MealOption()
        otherEmployeesRequest.title = context.getString(R.string.meal_request_other_employees_request)
        otherEmployeesRequest.priority = 2
        detailsSettingsList.add(myRequest)
        detailsSettingsList.add(otherEmployeesRequest)

        viewModel.settingsLoader.apply {
            items = detailsSettingsList
            this.context = context
            selectedPosition = 0 // Pre-select the first item
            notifyDataSetChanged()
        }
    }

    /**
     * Fills attachmentItems with five fixed entries that share one drawable and differ only in
     * title and description, then refreshes detailsLoader, which feeds the meal pager. Unlike the
     * other two loaders, no context or selection is set here.
     */
    fun initializeAndLoadDetailsData() {
        // Initialize Tabs Using Pager Adapter
        val attachmentList: ArrayList<AttachmentInfo> = viewModel.attachmentItems
        attachmentList.clear()
        attachmentList.add(AttachmentInfo(R.drawable.sample_meal, "Chicken" , "Chicken fried rice, chili paste, brinjal moju with chop suey"))
        attachmentList.add(AttachmentInfo(R.drawable.sample_meal, "Chicken1" , "Chicken fried rice, chili paste, brinjal moju with chop suey abc"))
        attachmentList.add(AttachmentInfo(R.drawable.sample_meal, "Chicken2" , "Chicken fried rice, chili paste, brinjal moju with chop suey abcd"))
        attachmentList.add(AttachmentInfo(R.drawable.sample_meal, "Chicken3" , "Chicken fried rice, chili paste, brinjal moju with chop suey abcde"))
        attachmentList.add(AttachmentInfo(R.drawable.sample_meal, "Chicken4" , "Chicken fried rice, chili paste, brinjal moju with chop suey abcdef"))
        viewModel.detailsLoader.apply {
            items = attachmentList
            notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity without setting a result, and other items go to the
        // base class.
        return if(item.itemId == android.R.id.home){
            finish()
            true
        }else{
            super.onOptionsItemSelected(item)
        }
    }
}
