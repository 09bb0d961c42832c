/*
 * Builds the new meal request form: onCreate binds the layout, gets MealRequestFormViewModel,
 * registers this activity as its viewCallback, and styles header and content from authDataHandler
 * colors. A horizontal list offers lunch, dinner and breakfast, and the first option starts
 * selected. Three spinners take their adapters from the view model, and the form's date is
 * prefilled with today's text. When the view model reports a finished "mealRequest" call through
 * updateItems, the activity opens MealRequestWorkflowActivity with the form data.
 */
package com.obladex.hcmv3.meal.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.meal.workflow.MealOption
import app.meal.workflow.MealRequestFormViewModel
import app.meal.workflow.MealRequestFormViewModelFactory
import app.ui.form.LeaveRequestItemAdapter
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.DateHelper
import app.util.gradientTopBottom
import app.util.topCornersThickOutlined

class NewMealRequestActivity : BaseActivity(), ProfileActionCallback {
    override val di: DI by closestDI()
    private val factory: MealRequestFormViewModelFactory by instance()
    private lateinit var binding: LeaveRequestItemAdapter
    private lateinit var viewModel: MealRequestFormViewModel

    override fun setFlag(key: String, value: Boolean) {
        TODO()
    }

    override fun setItems(items: Map<*, *>) {
        TODO()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_meal_request)
        viewModel = ViewModelProvider(this, factory)[MealRequestFormViewModel::class.java]
        binding.viewModel = viewModel
        // Lets the view model report API results back through updateItems.
        viewModel.viewCallback = this
        // Exposes the form fields to the layout; the date set at the end of onCreate reaches the
        // views through this binding.
        binding.formModel = viewModel.form
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        val lighter = colorWithAlpha(authDataHandler, .10f)
        val dark = ContextCompat.getColor(this, R.color.dark_turquoise)
        val background = gradientTopBottom(lighter, dark)
        binding.headerLayout.setBackground(background)
        val backgroundQ = topCornersThickOutlined(
            Color.parseColor(authDataHandler.accentColor),
            Color.parseColor(authDataHandler.accentColor)
        )
        binding.contentLayout.setBackground(backgroundQ)
        val layoutManagerItemStatus: LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mealOptionList.setLayoutManager(layoutManagerItemStatus)
        binding.mealOptionList.setAdapter(viewModel.dialogs)
        viewModel.dialogs.selectedMeal
        binding.firstSpinner.adapter = viewModel.mealTypeAdapter
        binding.secondSpinner.adapter = viewModel.dayAdapter
        binding.thirdSpinner.adapter = viewModel.statusAdapter
        val context = viewModel.context
        val option1 = MealOption()
        // Priorities 1 to 3 follow the order the options are added: lunch, dinner, breakfast.
        option1.let {
            it.title = context.getString(R.string.lunch)
            it.priority = 1
        }
        val option2 = MealOption()
        option2.let {
            it.title = context.getString(R.string.dinner)
            it.priority = 2
        }
        val option3 = MealOption()
        option3.let {
            it.title = context.getString(R.string.breakfast)
            it.priority = 3
        }
        viewModel.items.let { myItems ->
            myItems.clear()
            myItems.add(option1)
            myItems.add(option2)
            myItems.add(option3)
            viewModel.dialogs.run {
                updateItems(myItems, context)
                // Set after updateItems so index 0 refers to the new list, which makes lunch the
                // default choice.
                selectedPosition = 0
            }
        }

        DateHelper.getTodayDayMonthYear()!!
        val dateTxt = viewModel.dateFormatAdapter.dateFormatter.getTodayText()
        viewModel.form.let {
            it.date = dateTxt
            // This notification makes views bound to form.date re-read the new text.
            it.notifyPropertyChanged(BR.date)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                // This return leaves onOptionsItemSelected directly with true, not just the when
                // branch.
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun updateItems(items: Map<*, *>) {
        // A missing "api" key gives null, which fails the comparison, so no screen opens.
        if (items["api"] == "mealRequest")
            // formData must be a String; a missing or non-String value makes the cast throw.
            startActivity(Intent(this, MealRequestWorkflowActivity::class.java).putExtra("formData", items["formData"] as String))
    }

    override fun refresh() {
        TODO()
    }
}
