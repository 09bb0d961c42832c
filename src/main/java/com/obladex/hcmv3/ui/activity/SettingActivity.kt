/*
 * Builds a settings screen with a language spinner, a two-column grid of date formats and a list
 * of time formats, all backed by a ReportViewModel built with an injected factory. onCreate binds
 * the layout, registers the activity as the view model's callback, and styles the panels and
 * buttons from authDataHandler's primary and secondary colors. It then fills the view model's
 * option lists only when they are empty. Finally it turns the stored language, date format and
 * time format into selected indexes. onResult handles outcomes the view model reports back.
 */
package com.obladex.hcmv3.ui.activity

import app.ui.adapter2.DateFormatListAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.ColorVariant
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import app.prefs.PreferenceStore
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import dashboard.ReportViewModel
import dashboard.ReportingEntry
import dashboard.ReportViewModelFactory
import dashboard.StringHolder
import dashboard.StringTriple
import app.binding.ButtonListBinding
import app.ui.helpers.GridSpacingItemDecoration
import app.handlers2.SettingsFieldListener
import app.handlers2.SettingsTextListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined

/**
 * Implements ValueCallback so the view model can send string results back to this screen through
 * onResult.
 */
class SettingActivity : BaseActivity(), ValueCallback {
    override fun onResult(result: String) {
        // "finish" restarts the app through SplashActivity, "finishOnly" closes only this screen,
        // and any other result is ignored.
        if (result == "finish") {
            // Relaunch from the splash screen after a short delay, then end the process
            CoroutineScope(Dispatchers.IO).launch {
                // The one-second wait runs on IO, and the switch to Main is needed because
                // starting activities and finishing must happen on the UI thread.
                delay(TimeUnit.SECONDS.toMillis(1))
                withContext(Dispatchers.Main) {
                    val intent = Intent(this@SettingActivity, SplashActivity::class.java)
                    // CLEAR_TOP clears activities above an existing SplashActivity, and NEW_TASK
                    // lets the launch start a task of its own.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    // finishAffinity closes every activity in this task, then exit(0) ends the
                    // process so no in-memory state carries into the relaunched app.
                    finishAffinity()
                    Runtime.getRuntime().exit(0)
                }
            }
        } else if (result == "finishOnly") {
            finish()
        }
    }

    /**
     * Both are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReportViewModel
    lateinit var binding: ButtonListBinding

    override val di: DI by closestDI()
    /**
     * Resolved lazily from the DI container on first use, which is inside onCreate.
     */
    private val factory by instance<ReportViewModelFactory>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout, sets it as content and returns its generated binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        val viewModelProvider =
            ViewModelProvider(this, factory)
        // The provider returns the same view model across configuration changes, which is why the
        // lists below are filled only when empty.
        viewModel =
            viewModelProvider[ReportViewModel::class.java]

        binding.listViewModel = viewModel
        binding.headerViewModel = viewModel.formState
        // The view model keeps this activity, so results it reports reach onResult.
        viewModel.callback = this@SettingActivity
        setSupportActionBar(binding.headerView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! relies on setSupportActionBar above having installed the toolbar.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
        // The footer gradient runs from the primary color, passed through scaleAlpha with 0.1f, at
        // the top to white at the bottom.
        val footerColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.primaryColor), 0.1f)
        val footerBg = gradientTopBottom(footerColor, ContextCompat.getColor(this, R.color.white))
        binding.itemList.background = footerBg

        // Title text color
        val textColorInt = (Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.titleView.setTextColor(textColorInt)

        // Left panel style
        val leftPanelDrawable = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.text_color_medium),
        )
        binding.leftPanel.background = leftPanelDrawable

        // nameStore receives its items later, in initializeNameEditList.
        binding.spinner.adapter= viewModel.nameStore

        // Empty text color
        val emptyColorInt = (Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.emptyText.setTextColor(emptyColorInt)

        // Right panel style
        val rightPanelDrawable = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.text_color_medium)
        )
        binding.rightPanel.background = rightPanelDrawable

        // Submit button style
        val submitButtonDrawables = roundedButtonStates(
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        binding.submitButton.background = submitButtonDrawables

        // Action button style
        val actionButtonDrawables = roundedButtonStates(
            Color.parseColor(authDataHandler.getSecondaryColor())
        )
        binding.actionButton.background = actionButtonDrawables



        val person = binding.recyclerView
        // Two columns, matching the span count given to the spacing decoration below.
        val layoutManager = GridLayoutManager(this@SettingActivity, 2)

        person.layoutManager = layoutManager
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring.
        person.setHasFixedSize(true)

        val editNameAdapter: DateFormatListAdapter = viewModel.personStore
        person.adapter = editNameAdapter
        val spacingInPixels: Int? = 5
        person.addItemDecoration(
             spacingInPixels?.let {
                GridSpacingItemDecoration(
                    it,
                    /* spanCount */ 2
                )
            }!!
        )
        val editNameAdapter2 = editNameAdapter
        // Item taps in the date-format grid go to a SettingsTextListener tied to this activity.
        editNameAdapter.listener = SettingsTextListener(context = this)


        val history = binding.listView
        val layoutManager2 = LinearLayoutManager(this@SettingActivity)


        history.layoutManager = layoutManager2
        history.setHasFixedSize(true)


        // historyStore serves as the adapter for the time-format list, and its clickListener is
        // set just below.
        history.adapter = viewModel.historyStore

        val timeAdapter = viewModel.historyStore
        timeAdapter.clickListener = SettingsFieldListener(context = this)


        // Each language adds a code to persons and a display name to names in the same order, so
        // spinner position i matches code i: en 0, th 1, si 2, vi 3.
        fun initializeNameEditList() {
            val context = viewModel.context
            val english = context.getString(R.string.english)
            val hindi = context.getString(R.string.hindi)
            val englishModel = StringHolder().apply { value = "en" }
            viewModel.persons.add(englishModel)
            viewModel.names.add(context.getString(R.string.hindi))
            val languageOne= context.getString(R.string.language_th)
            val languageTwo = context.getString(R.string.language_th2)
            val languageTwoModel = StringHolder().apply { value = "th" }
            viewModel.persons.add(languageTwoModel)
            viewModel.names.add(context.getString(R.string.language_th2))
            val languageThree = context.getString(R.string.language_si)
            val languageFour = context.getString(R.string.language_si2)
            val languageThreeModel = StringHolder().apply { value = "si" }
            viewModel.persons.add(languageThreeModel)
            viewModel.names.add(context.getString(R.string.language_si2))
            val languageFive= context.getString(R.string.language_vi)
            val languageSix = context.getString(R.string.language_vi2)
            val languageFiveModel = StringHolder().apply { value = "vi" }
            viewModel.persons.add(languageFiveModel)
            viewModel.names.add(context.getString(R.string.language_vi2))
            // setItems hands the filled names to the spinner adapter, and notifyDataSetChanged
            // redraws it.
            viewModel.nameStore.setItems(context, viewModel.names)
            viewModel.nameStore.notifyDataSetChanged()


        }
        // The guard keeps a retained view model from getting a second copy of every language on
        // re-creation.
        if (viewModel.persons.isEmpty()) initializeNameEditList()
        val languageState = viewModel.formState
        // A null or empty stored language selects 0. Otherwise en, th, si and vi select 0 to 3,
        // the order used in initializeNameEditList, so "vi" gives 3. Any other code leaves state
        // unchanged.
        if (PreferenceStore.getInstance(viewModel.context)!!.getAppLanguage() != null) {
            if (PreferenceStore.getInstance(viewModel.context)!!.getAppLanguage() != "") {
                if (PreferenceStore.getInstance(viewModel.context)!!.getAppLanguage() == "en") {
                    languageState.state = 0

                } else {
                    if (PreferenceStore.getInstance(viewModel.context)!!.getAppLanguage() == "th") {
                        languageState.state = 1

                    } else {
                        if (PreferenceStore.getInstance(viewModel.context)!!.getAppLanguage() == "si") {
                            languageState.state = 2

                        } else {

                            if (PreferenceStore.getInstance(viewModel.context)!!.getAppLanguage() == "vi") {
                                languageState.state = 3

                            }
                        }

                    }
                }

            } else {
                languageState.state = 0


            }
        } else {
            languageState.state = 0

        }
        // Adds two date-format choices, each built from two strings plus a key: "uk" at position 0
        // and "us" at position 1.
        fun initializeIntentionEditList() {
            val context = viewModel.context
            val intentionOne = context.getString(R.string.timedate1)
            val intentionTwo = context.getString((R.string.timedate2))

            val intentiononeModel = StringTriple( intentionOne, intentionTwo,"uk")
            viewModel.historyItems.add(intentiononeModel)

            val intentionthree = context.getString(R.string.timedate3)
            val intentionfour = context.getString(R.string.timedate4)

            val intentionTwoModel = StringTriple( intentionthree,intentionfour,"us")
            viewModel.historyItems.add(intentionTwoModel)


        }
        // Filled only when empty, for the same reason as the language list.
        if (viewModel.historyItems.isEmpty()) initializeIntentionEditList()

        viewModel.authDataHandler.dateFormat
        // The stored date format picks the selected index: "uk" gives 0, "us" gives 1 and an empty
        // value defaults to 0. Any other non-empty value skips updateDateFormats.
        if(viewModel.authDataHandler.dateFormat != ""){
            if(viewModel.authDataHandler.dateFormat == "uk"){
                viewModel.personStore.updateDateFormats(viewModel.historyItems,viewModel.context,0)
            }else if(viewModel.authDataHandler.dateFormat == "us"){
                viewModel.personStore.updateDateFormats(viewModel.historyItems,viewModel.context,1)
            }

        }else{
            viewModel.personStore.updateDateFormats(viewModel.historyItems,viewModel.context,0)

        }
        // Adds two time-format entries whose detail holds the key "12" or "24", in that order.
        fun initializeReportingEditList() {
            val context = viewModel.context
            val intentionOne = context.getString(R.string.time_hours1)
            val intentiononeModel = ReportingEntry().apply { title = intentionOne; detail = "12" }
            viewModel.reportItems.add(intentiononeModel)

            val intentionthree = context.getString(R.string.time_hours2)
            val intentionTwoModel = ReportingEntry().apply { title = intentionthree; detail = "24" }
            viewModel.reportItems.add(intentionTwoModel)


        }
        if (viewModel.reportItems.isEmpty()) initializeReportingEditList()

        viewModel.authDataHandler.timeFormat
        // The stored time format maps like the date format: "12" gives 0, "24" gives 1, empty
        // defaults to 0, and any other value skips setTimeFormats.
        if(viewModel.authDataHandler.timeFormat != ""){
            if(viewModel.authDataHandler.timeFormat == "12"){
                viewModel.historyStore.setTimeFormats(viewModel.reportItems,viewModel.context,0)
            }else if(viewModel.authDataHandler.timeFormat == "24"){
                viewModel.historyStore.setTimeFormats(viewModel.reportItems,viewModel.context,1)
            }

        }else{
            viewModel.historyStore.setTimeFormats(viewModel.reportItems,viewModel.context,0)

        }
}
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes only this screen, and every other item goes to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
