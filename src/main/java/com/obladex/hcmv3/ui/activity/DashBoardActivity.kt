/*
 * Runs the dashboard screen. onCreate binds DashboardLayoutBinding to a DashboardViewModel built
 * by the Kodein-supplied factory and copies four boolean launch extras into view-model flags. It
 * also writes fixed color strings into authDataHandler storage, styles views from the tenant
 * colors, sets up a three-column menu grid, and starts the notification permission request, the
 * image loads and the Firebase setup. The view model answers through setItems and updateItems,
 * each given a map whose "api" and "api1" to "api4" keys pick the reaction: replaying the grid
 * animation, restarting the app, calling showMenuDialog, ending the session, opening time,
 * performance or notice features, or building a stacked bar chart dialog. menuDataLoaded and
 * noticeDataLoaded are shared by onCreate and those callbacks; they are handed once to
 * TimeController.start and then cleared. noticeBoardEnabled controls both onResume's
 * re-registration and whether a notification-count result replays the grid animation.
 */
package com.obladex.hcmv3.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obladex.hcmv3.auth.appauth.AuthSettings
import app.callbacks.ProfileActionCallback
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.performance.ui.activity.GoalsSummeryActivity
import com.squareup.picasso.Picasso
import dashboard.DashboardViewModel
import dashboard.DashboardViewModelFactory
import dashboard.LeaveTypesCallback
import dashboard.LocationRecord
import dashboard.WhoElseLeavesCallback
import app.binding.DashboardLayoutBinding
import app.ui.helpers.GridSpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.handlers2.DashBoardHelper
import app.handlers2.DashboardMenuListener
import app.handlers2.DashboardUpdateFailureJob
import app.handlers2.FcmTokenListener
import app.leave.summary.ChartLabelFormatter
import app.leave.summary.MonthAxisFormatter
import app.handlers2.LogoutResultHandler
import app.handlers2.DashboardChartSelectionListener
import app.ui.adapter2.DashboardMenuAdapter
import calendar.HighlightLabelView
import app.noticeboard.NoticeLauncher
import org.json.JSONArray
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import performance.PerformanceController
import time.TimeController
import app.util.ColorVariant
import app.util.NumberHelper
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import java.math.RoundingMode
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.max

class DashBoardActivity : BaseActivity(), View.OnClickListener, ProfileActionCallback {
    private lateinit var binding:DashboardLayoutBinding
    lateinit var viewModel: DashboardViewModel
    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so both
     * launchers are created as field initializers rather than in onCreate. The permission result
     * goes to DashBoardHelper, and the end-session result goes to LogoutResultHandler, which holds
     * this activity.
     */
    private val permissionLauncher  = registerForActivityResult(ActivityResultContracts.RequestPermission(), DashBoardHelper())
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LogoutResultHandler(this)
    )
    /**
     * A toast appears only for failures: the "w" style with white from resources. When fail is
     * false the message is dropped.
     */
    override fun setFlag(message: String, fail: Boolean) {
        if (fail) {
            showStatusToast(this, message, "w", ContextCompat.getColor(this, R.color.white))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DataBindingUtil.setContentView(
            this, R.layout.activity_dashboard
        )
        // factory is a Kodein `by instance()` delegate declared further down the class; it
        // resolves on this first access, after di is available.
        viewModel = ViewModelProvider(this, factory)[DashboardViewModel::class.java]
        binding.viewModel = viewModel
        binding.activity = this
        viewModel.view = this
        // The extras are mapped to flags whose names differ from the extra keys: "deepLinkEnable"
        // goes to menuDataLoaded, "isCheckIn" to noticeDataLoaded, "leaveBalance" to
        // notificationLoaded and "whoElse" to fromCache. Each extra defaults to false when absent.
        viewModel.menuDataLoaded = intent.getBooleanExtra("deepLinkEnable", false)
        viewModel.noticeDataLoaded = intent.getBooleanExtra("isCheckIn", false)
        viewModel.notificationLoaded = intent.getBooleanExtra("leaveBalance", false)
        viewModel.fromCache = intent.getBooleanExtra("whoElse", false)
        // Order matters here: this block clears all four flags, so when menuDataLoaded and
        // notificationLoaded are both true, only LeaveTypesCallback runs. In that case the
        // WhoElseLeavesCallback check below always sees false.
        if (viewModel.menuDataLoaded && viewModel.notificationLoaded){
            viewModel.authSettings.execute(LeaveTypesCallback(viewModel))
            viewModel.menuDataLoaded = false
            viewModel.noticeDataLoaded = false
            viewModel.notificationLoaded = false
            viewModel.fromCache = false
        }
        // Reached with all flags intact only when notificationLoaded was false. The flags are
        // reset so that a later "api2" callback passes false to TimeController.start.
        if (viewModel.menuDataLoaded && viewModel.fromCache){
            viewModel.authSettings.execute(WhoElseLeavesCallback(viewModel))
            viewModel.menuDataLoaded = false
            viewModel.noticeDataLoaded = false
            viewModel.notificationLoaded = false
            viewModel.fromCache = false
        }

        // Seventeen fixed color strings are stored under keys read from resources on every
        // creation, overwriting any value already held under those keys.
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab1), "#003088")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab2), "#F15F12")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab3), "#74B739")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab4), "#FFCC33")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab5), "#000000")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab6), "#ED6F6F")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab7), "#98ACCB")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab8), "#707070")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.tab9), "#FFFFFF")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.item1), "#007FEE")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.item2), "#F68E56")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.item3), "#7986CB")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.item4), "#896FDC")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.item5), "#00E3CB")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.item6), "#308866")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.item7), "#B2F425")
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.item8), "#0DC36B")
        val colors = intArrayOf(
            Color.parseColor(authDataHandler.primaryColor),
            Color.parseColor(authDataHandler.secondaryColor)
        )
        // Horizontal gradient from the tenant primary color to the secondary color. The 350 px
        // radius gives fully rounded ends for any view up to 700 px tall.
        var gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, colors
        )
        gd.setCornerRadius(350f)
        binding.mainLayout.background = gd
        authDataHandler.accentColor
        // The screen background is derived from the primary color by ColorVariant.lighten with
        // factor 0.90.
        val lighterColor = ColorVariant.lighten(
            Color.parseColor(authDataHandler.primaryColor), 0.90
        )
        binding.rootView.setBackgroundColor(lighterColor)
        val drawable5 = GradientDrawable()
        drawable5.shape = GradientDrawable.OVAL
        drawable5.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f,0f, 0f)
        drawable5.setColor(
            Color.parseColor(authDataHandler.secondaryColor)
        )
        binding.countView.background = drawable5
        // Three columns; the second argument of GridSpacingItemDecoration matches this span count.
        // The grid uses the view model's menuAdapter, so the menu data and the enabled flag live
        // in the view model.
        binding.gridView.layoutManager = GridLayoutManager(this, 3)
        binding.gridView.setHasFixedSize(true)
        binding.gridView.adapter = viewModel.menuAdapter
        binding.gridView.addItemDecoration(GridSpacingItemDecoration(10, 3))
        viewModel.menuAdapter.clickListener =
            DashboardMenuListener(this)
        binding.statusView.setOnClickListener(this)
        binding.iconView.setOnClickListener(this)

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that nothing is
        // requested. On 33 and up the prompt opens only when the permission is missing and no
        // rationale is due.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                permissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
        // The URL is contentProvider, then the stored images path, a slash, the profile image name
        // and the "?zf=3x" query. The placeholder shows while loading and again on error, and
        // noFade skips Picasso's fade-in.
        val request = Picasso.get().load(
            "${authDataHandler.contentProvider}${authDataHandler.storage.getString(authDataHandler.context.getString(R.string.images))}/${authDataHandler.getUserProfileImage()}?zf=3x"
        ).placeholder(R.drawable.user_profile_placeholder).error(R.drawable.user_profile_placeholder)
        request.noFade()
        request.into(binding.profileImage)
        // The logo loads only when a URL is present. resize(600, 0) keeps the aspect ratio from a
        // 600 px width, and onlyScaleDown leaves smaller images at their own size. The same load
        // is repeated on an "api1" update.
        if (authDataHandler.getLogoUrl().isNotEmpty()) {
            val request1 = Picasso.get().load(
                authDataHandler.getLogoUrl()
            )
            request1.placeholder(R.drawable.notification)
            request1.error(R.drawable.notification)
            request1.resize(600, 0)
            request1.onlyScaleDown()
            request1.into(binding.badgeImage)
        }
        // The FCM token task completes asynchronously into FcmTokenListener, which holds this
        // activity.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
        // Crash reports are tagged with the tenant code name and, as the user id, the employee
        // code converted to a string.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "tenant", authDataHandler.getTenantCodeName()
        )
        FirebaseCrashlytics.getInstance().setUserId(
            authDataHandler.getEmployeeCode().toString()
        )
        FirebaseAnalytics.getInstance(this)
    }

    override fun onResume() {
        super.onResume()
        // While noticeBoardEnabled is false, every resume re-registers the view-model state
        // callback and re-enables menu taps. The "performance" branches below re-enable menu taps
        // in the same way.
        if (!viewModel.noticeBoardEnabled) {
            viewModel.registerStateCallback()
            viewModel.menuAdapter.enabled = true
        }
    }

    override val di: DI by closestDI()
    private val factory: DashboardViewModelFactory by instance()
    val authSettings: AuthSettings by instance()
    private val commonDataHandler: CommonDataHandler by instance()

    /**
     * Only the first matching branch of this chain runs, checked in order: "api", then "api2",
     * then "api3". A map with "api" set never reaches the TimeController branch here, whereas
     * updateItems checks "api2" independently.
     */
    override fun setItems(items: Map<*, *>) {
        if (items["api"] == "getNotificationCount") {
            // The grid layout animation is replayed once, and the flag is cleared so later count
            // results don't replay it again.
            if (viewModel.noticeBoardEnabled) {
                binding.gridView.scheduleLayoutAnimation()
                viewModel.noticeBoardEnabled = false
            }
        } else if (items["api"] == "getDashboardMenuCrash") {
            // Relaunches the app's launcher activity in a fresh task, then ends the process with
            // exit code 0. The `!!` throws if the package has no launch intent.
            val launchIntent =
                packageManager.getLaunchIntentForPackage(
                    packageName
                )
            startActivity(
                Intent.makeRestartActivityTask(
                    launchIntent!!.component
                )
            )
            Runtime.getRuntime().exit(0)
        } else if (items["api"] == "fetchWhoElseLeaves") {
            viewModel.showMenuDialog(binding.mainLayout, false)
        } else if (items["api"] == "pushDeRegister") {
            // Ends the auth session; its result returns through resultLauncher to
            // LogoutResultHandler.
            authSettings.startEndSession(resultLauncher)
        } else if (items["api"] == "performance") {
            val strEnable: String = resources.getString(R.string.perEnable)
            showStatusToast(this, strEnable, "e", Color.parseColor(authDataHandler.primaryColor))
            viewModel.menuAdapter.enabled = true
        } else if (items["api2"] == "1") {
            // Throws if TimeController was never set up. The flags are passed first and cleared
            // afterwards, so only the first start after launch sees the values taken from the
            // extras.
            val timeController = TimeController.instance
                ?: throw RuntimeException("TimeController isn't initialized.")
            timeController.start(
                this, this.viewModel.menuDataLoaded, this.viewModel.noticeDataLoaded
            )
            viewModel.menuDataLoaded = false
            viewModel.noticeDataLoaded = false
        } else if (items["api3"] == "1") {
            // The `!!` cast throws if "message" is missing or not a String. For type "1",
            // DashboardUpdateFailureJob runs on the IO dispatcher in a new CoroutineScope that is
            // independent of this activity's lifecycle.
            val message = items["message"]!! as String
            showStatusToast(this, message, "e", Color.parseColor(authDataHandler.primaryColor))
            if (items["type"] == "1"){
                CoroutineScope(Dispatchers.IO).launch(block = DashboardUpdateFailureJob(this))
            }
        }
    }

    override fun onClick(view: View?) {
        // Only the id iconView2 has an action, which opens AssistantSettingActivity; any other id,
        // and a null view, do nothing.
        when (view?.id) {
            R.id.iconView2 -> {
                val intent = Intent(this, AssistantSettingActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Clearing after super removes everything the framework just wrote, so a recreated activity
     * receives an empty bundle and rebuilds its state from scratch in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * The "api" chain picks at most one branch. The "api2" and "api4" checks after it run on every
     * call, so one map can trigger several reactions.
     */
    override fun updateItems(items: Map<*, *>) {
        if (items["api"] == "getNotificationCount") {
            if (viewModel.noticeBoardEnabled) {
                binding.gridView.scheduleLayoutAnimation()
                viewModel.noticeBoardEnabled = false
            }
        } else if (items["api"] == "getallocation") {
            val dialog = Dialog(
                this, R.style.FadeOutDialogTheme
            )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.leave_allocation_layout)
            dialog.setCanceledOnTouchOutside(true)
            val chart =
                dialog.findViewById<View>(R.id.barChart) as BarChart
            val topLayout = dialog.findViewById<View>(R.id.topLayout) as LinearLayout
            val orangeColor = ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.primaryColor), 0.1f
            )
            // highlightValues(null) clears any highlighted bar. The line after it sets ceiling
            // rounding on the format instance that getOptionalTwoDecimalFormat returns.
            chart.highlightValues(null)
            NumberHelper.getOptionalTwoDecimalFormat().roundingMode = RoundingMode.CEILING
            // The first two stack segments use the primary and secondary colors with alpha scaled
            // by 0.70. The third uses the primary color with alpha scaled by 0.1.
            val primary = ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.primaryColor), 0.70f
            )
            val secondary = ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.secondaryColor), 0.70f
            )
            val tertiary = orangeColor
            var xAxisLabel = ArrayList<String>()
            var primaryArray = ArrayList<String>()
            var secondaryArray = ArrayList<String>()
            var tertiaryArray = ArrayList<String>()
            var balance = ArrayList<Double>()
            var taken = ArrayList<Double>()
            var tranfers = ArrayList<Double>()
            // Each bannerItems entry is cast to LocationRecord and becomes one bar. With more than
            // 6 bars, codes longer than 8 characters become their first 5 characters plus "...".
            // Otherwise the cut applies to codes over 11 characters and keeps 9. For example, with
            // 7 bars "ANNUALLEAVE" becomes "ANNUA...".
            for (i in 0 until viewModel.bannerItems.size) {
                if (viewModel.bannerItems.size > 6) {
                    if ((viewModel.bannerItems[i] as LocationRecord).code.length > 8) {
                        xAxisLabel.add("${(viewModel.bannerItems[i] as LocationRecord).code.substring(0, 5)}...")
                    } else {
                        xAxisLabel.add((viewModel.bannerItems[i] as LocationRecord).code)
                    }
                } else {
                    if ((viewModel.bannerItems[i] as LocationRecord).code.length > 11) {
                        xAxisLabel.add("${(viewModel.bannerItems[i] as LocationRecord).code.substring(0, 9)}...")
                    } else {
                        xAxisLabel.add((viewModel.bannerItems[i] as LocationRecord).code)
                    }
                }
                // taken1 formats latitude and balanceNew formats longitude. tranfers1 is radius
                // minus their sum, and newLeaveAllocation is radius. These strings become the
                // label lists, while the lists of doubles hold the bar heights.
                val taken1 =
                    NumberHelper.getOptionalTwoDecimalFormat().format((viewModel.bannerItems[i] as LocationRecord).latitude).toString()
                val balanceNew =
                    NumberHelper.getOptionalTwoDecimalFormat().format((viewModel.bannerItems[i] as LocationRecord).longitude).toString()
                val tranfers1 = NumberHelper.getOptionalTwoDecimalFormat()
                    .format((viewModel.bannerItems[i] as LocationRecord).radius - ((viewModel.bannerItems[i] as LocationRecord).latitude + (viewModel.bannerItems[i] as LocationRecord).longitude))
                    .toString()
                val newLeaveAllocation = NumberHelper.getOptionalTwoDecimalFormat().format((viewModel.bannerItems[i] as LocationRecord).radius).toString()
                // Active records get bare labels; a formatted "0" becomes empty, as does a
                // negative transfer. Heights are shares of latitude plus longitude. For example,
                // latitude 3 and longitude 1 give 75 and 25, and when both are 0 each guard yields
                // 0.0. The transfer segment is always 0.0.
                if ((viewModel.bannerItems[i] as LocationRecord).isActive){
                    primaryArray.add(if (balanceNew == "0") "" else balanceNew.toString())
                    secondaryArray.add(if (taken1 == "0") "" else taken1.toString())
                    tertiaryArray.add(if (tranfers1 == "0") {""} else if (tranfers1.startsWith("-")) {""} else tranfers1)
                    balance.add((if ((viewModel.bannerItems[i] as LocationRecord).latitude > 0) (viewModel.bannerItems[i] as LocationRecord).latitude
                        .div(((viewModel.bannerItems[i] as LocationRecord).latitude + (viewModel.bannerItems[i] as LocationRecord).longitude)) * 100 else 0.0) as Double)
                    taken.add((if ((viewModel.bannerItems[i] as LocationRecord).longitude > 0) (viewModel.bannerItems[i] as LocationRecord).longitude
                        .div(((viewModel.bannerItems[i] as LocationRecord).latitude + (viewModel.bannerItems[i] as LocationRecord).longitude)) * 100 else 0.0) as Double)
                    tranfers.add(0.0)
                } else {
                    // Inactive records get labels like "value/radius", and their heights are
                    // percentages of radius; a radius of 0 or less yields 0.0.
                    primaryArray.add(if (balanceNew == "0") "" else "$balanceNew/$newLeaveAllocation")
                    secondaryArray.add(if (taken1 == "0") "" else "$taken1/$newLeaveAllocation")
                    tertiaryArray.add(if (tranfers1 == "0") {""} else if (tranfers1.startsWith("-")) {""} else "$tranfers1/$newLeaveAllocation")
                    val balance1 = (if ((viewModel.bannerItems[i] as LocationRecord).latitude > 0){ if ((viewModel.bannerItems[i] as LocationRecord).radius > 0) (viewModel.bannerItems[i] as LocationRecord).latitude/(viewModel.bannerItems[i] as LocationRecord).radius * 100 else 0.0} else 0.0)
                    val taken2 =
                        (if ((viewModel.bannerItems[i] as LocationRecord).longitude > 0){ if ((viewModel.bannerItems[i] as LocationRecord).radius > 0) (viewModel.bannerItems[i] as LocationRecord).longitude/(viewModel.bannerItems[i] as LocationRecord).radius * 100 else 0.0} else 0.0)
                    // When the two shares exceed 100 together, they are rescaled to fit one bar.
                    // Example: latitude 6, longitude 10, radius 8 gives balance1 75 and taken2
                    // 125. taken2 is larger and over 100 while balance1 isn't, so the values 75
                    // and 25 are added. With balance1 200 and taken2 150, ratio is 75, so 25 and
                    // 75 are added.
                    if ((balance1 + taken2) > 100.0){
                        val greaterValue = max(balance1, taken2)
                        if (greaterValue == balance1){
                            if (balance1 > 100.0){
                                if (taken2 > 100.0){
                                    val ratio = (taken2/balance1) * 100
                                    balance.add(100.0 - ratio)
                                    taken.add(ratio)
                                } else {
                                    balance.add(100.0 - taken2)
                                    taken.add(taken2)
                                }
                            } else {
                                // This check and the one at the balance1 < 100.0 branch always
                                // hold here, because the smaller share can't exceed a larger share
                                // that is at most 100. Every path therefore adds exactly one value
                                // to balance and one to taken, keeping the lists index-aligned
                                // with tranfers.
                                if (taken2 <= 100.0){
                                    val ratio = (taken2/balance1) * 100
                                    balance.add(100.0 - ratio)
                                    taken.add(ratio)
                                }
                            }
                        } else {
                            if (taken2 > 100.0){
                                if (balance1 > 100.0){
                                    val ratio = (balance1/taken2) * 100
                                    balance.add(ratio)
                                    taken.add(100.0 - ratio)
                                } else {
                                    balance.add(balance1)
                                    taken.add(100.0 - balance1)
                                }
                            } else {
                                if (balance1 < 100.0){
                                    val ratio = (balance1/taken2) * 100
                                    balance.add(ratio)
                                    taken.add(100.0 - ratio)
                                }
                            }
                        }
                    } else {
                        balance.add(balance1)
                        taken.add(taken2)
                    }
                    // The unallocated remainder of radius becomes the third segment as a
                    // percentage of radius. For example, radius 10 with latitude 2 and longitude 3
                    // gives 50. A remainder of 0 or less gives 0.
                    val new = ((viewModel.bannerItems[i] as LocationRecord).radius - ((viewModel.bannerItems[i] as LocationRecord).latitude + (viewModel.bannerItems[i] as LocationRecord).longitude))
                    val tranfers2 = if ((new > 0))
                        (if ((viewModel.bannerItems[i] as LocationRecord).radius > 0) new/(viewModel.bannerItems[i] as LocationRecord).radius * 100 else 0.0)
                    else 0.0
                    if (tranfers2 < 0) {
                        tranfers.add(0.0)
                    } else tranfers.add(tranfers2)
                }
            }

            chart.description.isEnabled = false
            chart.setDrawGridBackground(false)
            chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            chart.xAxis.setDrawGridLines(false)
            chart.axisLeft.setDrawGridLines(false)
            chart.axisRight.setDrawAxisLine(false)
            chart.axisLeft.isEnabled = false
            chart.axisRight.isEnabled = false
            // The custom legend replaces generated entries with three circles, in stack order,
            // using the same colors as the data set.
            val list7 = listOf(
                LegendEntry().apply {
                    label = resources.getString(R.string.remaining)
                    form = Legend.LegendForm.CIRCLE
                    formColor = primary
                    formSize = 11f
                },
                LegendEntry().apply {
                    label = resources.getString(R.string.taken)
                    form = Legend.LegendForm.CIRCLE
                    formColor = secondary
                    formSize = 11f
                },
                LegendEntry().apply {
                    label = resources.getString(R.string.transfer)
                    form = Legend.LegendForm.CIRCLE
                    formColor = tertiary
                    formSize = 11f
                }
            )
            val legend: Legend = chart.legend
            legend.setCustom(list7)
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.setDrawInside(false)
            legend.typeface = Typeface.DEFAULT_BOLD
            chart.legend.isEnabled = true
            chart.setDrawBarShadow(false)
            chart.setPinchZoom(false)
            chart.setScaleEnabled(false)
            chart.setTouchEnabled(true)
            chart.setExtraOffsets(0f, 0f, 0f, 10f)
            chart.setDrawValueAboveBar(false)
            // Bar selection goes to DashboardChartSelectionListener, which is given 0 and the
            // chart.
            chart.setOnChartValueSelectedListener(
                DashboardChartSelectionListener(0, chart)
            )
            // Both leftAxis and rightAxis refer to axisLeft, so together they pin the left axis to
            // the range 0 to 100, matching the percentage heights.
            val leftAxis = chart.axisLeft
            leftAxis.axisMaximum = 100f
            val rightAxis = chart.axisLeft
            rightAxis.axisMinimum = 0f
            val xAxis = chart.xAxis
            xAxis.granularity = 1f
            // The label count is one more than the number of bars. With granularity 1,
            // MonthAxisFormatter maps each whole x value to its label.
            xAxis.labelCount = xAxisLabel.size + 1
            xAxis.valueFormatter = MonthAxisFormatter(xAxisLabel)
            val yVals1 = ArrayList<BarEntry>()
            // Each bar is a stacked entry at x = i with segments balance, taken and tranfers. The
            // data set colors apply to the segments in that order.
            for (i in taken.indices) {
                val vals = floatArrayOf(
                    (balance[i].toFloat()), (taken[i].toFloat()), (tranfers[i].toFloat())
                )
                yVals1.add(BarEntry(i.toFloat(), vals))
            }
            val set = BarDataSet(yVals1, "")
            val colors = ArrayList<Int>()
            colors.add(primary)
            colors.add(secondary)
            colors.add(tertiary)
            set.colors = colors
            val textColor = ContextCompat.getColor(this, R.color.black)
            set.valueTextColor = textColor
            set.valueTextSize = 10f
            set.valueTypeface = Typeface.DEFAULT_BOLD
            // The three label lists are handed to both the value formatter and the marker view in
            // the order tertiary, primary, secondary. Displayed text therefore comes from those
            // strings, while the stored values are percentages.
            set.valueFormatter = ChartLabelFormatter(tertiaryArray, primaryArray, secondaryArray)
            val mv = HighlightLabelView(this, tertiaryArray, primaryArray, secondaryArray)
            chart.setMarkerView(mv)
            val data = BarData()
            data.addDataSet(set)
            // Bar width grows with the bar count: 0.20 for one, 0.40 for two, 0.60 for three, and
            // 0.90 for anything else, including no bars.
            if (yVals1.size == 1) {
                data.barWidth = 0.20f
            } else if (yVals1.size == 2) {
                data.barWidth = 0.40f
            } else if (yVals1.size == 3) {
                data.barWidth = 0.60f
            } else {
                data.barWidth = 0.90f
            }
            chart.data = data
            // setFitBars pads the x-axis so the outer bars aren't clipped. notifyDataSetChanged
            // recalculates the chart after data assigned outside it.
            chart.setFitBars(true)
            chart.invalidate()
            chart.notifyDataSetChanged()
            topLayout.background = topCornersThickOutlined(Color.parseColor(authDataHandler.backgroundColor), Color.parseColor(authDataHandler.primaryColor))
            // The dialog takes full width and the
            // height of its content.
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.show()
            // The dim background and status bar color are applied through the window after show.
            // The status bar color takes effect only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // set first.
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this, R.color.dialogShadow
                    )
                )
            )
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.statusBarColor = ContextCompat.getColor(this, R.color.dialogShadow)
        } else if (items["api"] == "fetchWhoElseLeaves") {
            viewModel.showMenuDialog(binding.mainLayout, true)
        } else if (items["api"] == "pushDeRegister") {
            authSettings.startEndSession(resultLauncher)
        } else if (items["api"] == "performance") {
            // Only when both values equal the string "false" is the feature reported off and menu
            // taps re-enabled. Otherwise both values must be present Strings, or the `!!` casts
            // throw, and GoalsSummeryActivity opens from the controller's context with both values
            // as extras.
            if (items["selfAssessment"] == "false" && items["teamAssessment"] == "false") {
                val strEnable: String = resources.getString(R.string.perEnable)
                showStatusToast(this, strEnable, "e", Color.parseColor(authDataHandler.primaryColor))
                viewModel.menuAdapter.enabled = true
            } else {
                val performanceController = PerformanceController.instance
                    ?: throw RuntimeException("PerformanceController isn't initialized.")
                val selfAssessment = items["selfAssessment"]!! as String
                val teamAssessment = items["teamAssessment"]!! as String
                startActivity(
                    Intent(performanceController.context, GoalsSummeryActivity::class.java)
                        .putExtra("selfAssessment", selfAssessment)
                        .putExtra("teamAssessment", teamAssessment)
                )
            }
        } else if (items["api1"] == "1") {
            // Reloads the logo with the same options as onCreate, for example after the logo URL
            // has changed.
            if (authDataHandler.getLogoUrl().isNotEmpty()) {
                val request = Picasso.get().load(
                    authDataHandler.getLogoUrl()
                )
                request.placeholder(R.drawable.notification)
                request.error(R.drawable.notification)
                request.resize(600, 0)
                request.onlyScaleDown()
                request.into(binding.badgeImage)
            }
        }
        if (items["api2"] == "1") {
            val timeController = TimeController.instance
                ?: throw RuntimeException("TimeController isn't initialized.")
            timeController.start(
                this, viewModel.menuDataLoaded, viewModel.noticeDataLoaded
            )
            viewModel.menuDataLoaded = false
            viewModel.noticeDataLoaded = false
        }
        // "data" must parse as a JSON array; nothing happens when it is empty. The last element's
        // "attachedDocument" string is parsed as a second array, whose first object must exist or
        // getJSONObject throws. If that object's DocumentType contains "pdf" in any case, the last
        // element is launched as "consent".
        if (items["api4"] == "1") {
            val jsonArray = JSONArray(items["data"] as String?)
            if (jsonArray.length() > 0) {
                val jsonObject = jsonArray.getJSONObject(jsonArray.length() - 1)
                val jsonArray2 = JSONArray(
                    jsonObject.getString("attachedDocument")
                )
                val jsonObject2 = jsonArray2.getJSONObject(0)
                if (jsonObject2.getString("DocumentType").contains("pdf", ignoreCase = true)){
                    val noticeBoardController = NoticeLauncher.instance
                        ?: throw RuntimeException("NoticeBoardController isn't initialized.")
                    noticeBoardController.launch("consent", this, jsonObject)
                }
            }
        }
    }

    override fun refresh() {}
    companion object {
        const val TAG: String = "DashBoardActivity"
    }
}
