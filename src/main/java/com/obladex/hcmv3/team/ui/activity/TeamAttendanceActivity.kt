/*
 * Shows a month's team attendance as a horizontal strip of dates above a vertical list of
 * attendance rows, with both adapters owned by the view model. onCreate themes the screen from the
 * colors in authDataHandler and wires both lists. It then fills the view model's month names and
 * title and runs an AttendanceCallback for today's date on the view model's executor. With this
 * activity set as the view model's callback, refresh shows a loading dialog, and setFlag, setItems
 * and updateItems show a toast when the result calls for one and then close that dialog. onDestroy
 * detaches the date listener that this instance set on the shared adapter.
 */
package com.obladex.hcmv3.team.ui.activity

import app.util.DateHelper
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.showStatusToast
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.callbacks.ProfileActionCallback
import app.callbacks.PairCallback
import app.databinding3.AttendanceBinding
import app.team.listeners.TeamAttendanceDateListener
import app.team.CalendarAdapter
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.team.ui.AttendanceCallback
import app.team.ui.TeamAttendanceViewModel
import app.team.ui.TeamAttendanceViewModelFactory
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Calendar
import java.util.LinkedHashMap

class TeamAttendanceActivity : BaseActivity(), ProfileActionCallback, PairCallback {
    /**
     * Obtained in onCreate from the injected factory, so it outlives a configuration change, and
     * its adapters may outlast this activity instance.
     */
    lateinit var viewModel: TeamAttendanceViewModel
    private lateinit var binding: AttendanceBinding
    override val di by closestDI()

    private var progressDialog: LoadingDialog? = null

    /**
     * Kept so onDestroy can tell whether the date adapter still holds this instance's listener.
     */
    private var ownDateListener: TeamAttendanceDateListener? = null

    private val factory: TeamAttendanceViewModelFactory by instance()
    /**
     * Captured when the activity is constructed; onCreate reads its month to pick the toolbar
     * title.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * An error toast appears only when state is true. The loading dialog is dismissed either way,
     * unless none was created or the activity is finishing.
     */
    override fun setFlag(response: String, state: Boolean) {
        if (state) {
            showStatusToast(this, response, "e", Color.parseColor(authDataHandler.getErrorColor()))
        }
        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
    }


    /**
     * Only an api value of "submitTimeSheetItems" produces a toast, in the error color. A missing
     * message prints as "null" because toString is called on a nullable value.
     */
    override fun setItems(value: Map<*, *>) {
        if (value["api"] == "submitTimeSheetItems")
            showStatusToast(this, value["message"].toString(), "e", Color.parseColor(authDataHandler.getErrorColor()))

        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()

    }

    override fun onPair(type: String, message: String) {
        showStatusToast(this, message, type, Color.parseColor(authDataHandler.getPrimaryColor()))

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team_attendance)
        // ViewModelProvider hands back the instance already stored for this activity after a
        // rotation and calls the factory only the first time.
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            this.defaultViewModelCreationExtras
        )[TeamAttendanceViewModel::class.java]

        binding.setViewModel(viewModel)
        binding.setTitleModel(viewModel.titleModel)
        viewModel.callback = this

        binding.toolbar.setBackgroundColor(
            Color.parseColor(
                authDataHandler.getPrimaryColor()
            )
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // These !! calls rely on setSupportActionBar above having installed the toolbar.
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.pngegg)



        val window = window
        // The status bar color set below shows only when the window draws system bar backgrounds
        // and the translucent status flag is off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(
            authDataHandler.getPrimaryColor()
        )

        // The top of the gradient is the accent color with its alpha scaled by 0.1, fading to
        // white at the bottom.
        binding.contentLayout.background =
            gradientTopBottom(
                ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), .1F),
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )


        binding.topPanel.setBackgroundColor(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.primaryButton.background =
            roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.secondaryButton.background =
            roundedButtonStates(Color.parseColor(authDataHandler.getSecondaryColor()))

        binding.dateList.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            setHasFixedSize(true)
            adapter = viewModel.dateAdapter
        }

        // Assigned on this screen's date adapter, and cleared when this screen is destroyed.
        ownDateListener = TeamAttendanceDateListener(this)
        viewModel.dateAdapter.dateListener = ownDateListener

        binding.attendanceList.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
            setHasFixedSize(true)
            adapter = viewModel.attendanceAdapter


        }


        // position of today in the date strip
        val c = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1

        // Positions are zero-based, so on the 15th c is 14. This matches today only if the strip's
        // first item is day 1.
        binding.dateList.scrollToPosition(c)

        viewModel.run {


            val months = context.resources.getStringArray(R.array.months_array)
            // Cleared first because a reused view model would otherwise gain a second set of
            // twelve names. months_array needs at least twelve entries, or the adds below throw.
            monthList.clear()
            monthList.add(months[0])
            monthList.add(months[1])
            monthList.add(months[2])
            monthList.add(months[3])
            monthList.add(months[4])
            monthList.add(months[5])
            monthList.add(months[6])
            monthList.add(months[7])
            monthList.add(months[8])
            monthList.add(months[9])
            monthList.add(months[10])
            monthList.add(months[11])

            // Calendar.MONTH is zero-based, so in March mMonth is 2 and monthList[2] is the third
            // name in months_array.
            mMonth = calendar[Calendar.MONTH]
            titleModel.toolbartitle = monthList[mMonth]
            // refresh the bound title
            titleModel.notifyPropertyChanged(229)
            populateCalendar(true)

            this.setLoading(true)

            val x = DateHelper.getTodayDayMonthYear()
            // Today's date is fetched in day-month-year form and converted to month-day-year for
            // dateEntry. A null from either helper throws here.
            dateEntry = DateHelper.dayMonthYearToMonthDayYear(x!!)!!
            val called = AttendanceCallback(this,dateEntry )
            this.apiExecutor.execute(called)
        }
    }
    /**
     * Creates the loading dialog on the first call and reuses it afterwards; nothing happens once
     * the activity is finishing.
     */
    override fun refresh() {
        when {
            progressDialog == null && !isFinishing -> {
                progressDialog = LoadingDialog.createAndShow(this)
                if (!isFinishing) progressDialog!!.show()

            }
            !isFinishing -> progressDialog!!.show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId != android.R.id.home) super.onOptionsItemSelected(item) else {
            finish()
            true
        }
    }

    /**
     * Shows a success toast in the primary color for either of the two api values checked. Any
     * other value only dismisses the dialog.
     */
    override fun updateItems(value: Map<*, *>) {
        if (value["api"] == "submitTimeSheetItems")
            showStatusToast(this, value["message"].toString(), "s", Color.parseColor(authDataHandler.getPrimaryColor()))
        else if (value["api"] == "DeleteItems")
            showStatusToast(this, value["message"].toString(), "s", Color.parseColor(authDataHandler.getPrimaryColor()))

        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
    }

    override fun onDestroy() {
        // The identity check leaves the adapter alone if a newer instance has already put its own
        // listener there. Clearing it otherwise keeps the longer-lived adapter from referencing
        // this destroyed activity.
        if (viewModel.dateAdapter.dateListener === ownDateListener) viewModel.dateAdapter.dateListener = null
        ownDateListener = null
        super.onDestroy()
    }


}
