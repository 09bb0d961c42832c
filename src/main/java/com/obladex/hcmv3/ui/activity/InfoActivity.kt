/*
 * Hosts an info screen with a horizontal list of recent days, a vertical timeline list and a
 * bottom-sheet left panel, all fed by an InfoViewModel built by the injected factory. onCreate
 * assigns the binding, the view model and the sheet behaviour, and dispatchTouchEvent and the
 * callbacks depend on all of these. The activity registers itself as the view model's
 * ProfileActionCallback: refresh shows a loading dialog, and setFlag, setItems and updateItems
 * dismiss it. Loading begins when an InfoCallback for the current year subscribes to authSettings.
 */
package com.obladex.hcmv3.ui.activity

import org.kodein.di.instance
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.MenuItem
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util.ColorVariant
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityListBinding
import app.callbacks.ProfileActionCallback
import app.handlers2.InfoSelectionListener
import app.handlers2.TimelineAdapterObserver
import app.prefs.AppPreferences
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.topCornersLargeOutlined
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import dashboard.InfoCallback
import dashboard.InfoViewModel
import dashboard.InfoViewModelFactory
import org.kodein.di.DI
import org.kodein.type.generic
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.kodein.di.android.closestDI

class InfoActivity : BaseActivity(), ProfileActionCallback {
    private val factory : InfoViewModelFactory by instance()
    private val appPreferences : AppPreferences by instance()
    private lateinit var viewModel: InfoViewModel
    private lateinit var binding: ActivityListBinding
    private lateinit var  filterSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Stays null until the first refresh creates the dialog, then that same dialog is reused, and
     * the dismiss paths check for null first.
     */
    private var progressDialog: LoadingDialog? = null
    override val di: DI by closestDI()

    /**
     * A press outside the expanded left panel collapses it. The event is still passed on to normal
     * dispatch, so the tap also reaches the view underneath.
     */
    override fun dispatchTouchEvent(event: MotionEvent ): Boolean {
        if (event.getAction() == MotionEvent.ACTION_DOWN  ) {
            if (  filterSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                val outRect =  Rect()
                // Gives screen coordinates, which match the raw touch coordinates they are
                // compared with.
                binding.leftPanel.getGlobalVisibleRect(outRect )
                if (!outRect.contains(event.getRawX().toInt(), event.getRawY().toInt())) {
                    filterSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun getViewModel():InfoViewModel{
        return viewModel
    }

    /**
     * Ignores flag and status. It only closes the loading dialog when one exists and the activity
     * is not finishing.
     */
    override fun setFlag(flag: String, status: Boolean) {
        if (progressDialog != null && !isFinishing)
            progressDialog!!.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_info) as ActivityListBinding
        // Obtained through viewModelStore, so the same InfoViewModel survives configuration
        // changes. The injected factory creates it the first time.
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[InfoViewModel::class.java]
        // Only the loading state is bound to the layout, not the whole view model.
        binding.viewModel = viewModel.loadingState
        // Registers this activity to receive the dismiss and refresh callbacks defined below.
        getViewModel().setViewCallback(this)
        filterSheetBehavior = BottomSheetBehavior.from(binding.leftPanel)

        val theme = appPreferences

        // Header & toolbar
        binding.toolbar.setBackgroundColor(Color.parseColor(theme.primaryColor))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.hide()
        supportActionBar!!.show()
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_back)

        val window = window
        // Drawing system bar backgrounds and clearing translucent status are both needed for
        // statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(theme.primaryColor)


        // theme.primaryColor is parsed as a colour several times. An invalid string makes parseColor
        // throw and onCreate fails.
        binding.footerView.setTextColor(Color.parseColor(theme.primaryColor))


        val c = ColorVariant.scaleAlpha(Color.parseColor(theme.primaryColor), 0.1f)
        val bg = gradientTopBottom(
            c,
            ContextCompat.getColor(this, R.color.appBgColor),
        )

        binding.contentLayout.setBackground(bg)

        binding.leftPanel.background = topCornersLargeOutlined(
            ContextCompat.getColor(this, R.color.appBgColor)
        )

        // Uses c, the same tenth-alpha primary tint that forms the gradient's top colour.
        binding.rightPanel.setBackground(
            topCornersLargeOutlined(c)
        )

        binding.pillLayout.background = pillOutlined(
            ContextCompat.getColor(this, R.color.appBorderColor),
            ContextCompat.getColor(this, R.color.appBorderColor),
        )


        // Recent days list
        val rv = binding.listView
        rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            rv.context,
            RecyclerView.HORIZONTAL,
            false
        )
        rv.setHasFixedSize(true)
        rv.adapter = viewModel.storage
        viewModel.storage.clickListener =
            InfoSelectionListener(this)


        // The days come from the view model, and selectedIndex points at the last one, so seven
        // days give index 6. An empty list gives -1.
        viewModel.storage.strings = getViewModel().getRecentDays()
        viewModel.storage.context = this
        viewModel.storage.selectedIndex = getViewModel().getRecentDays().size-1
        // The adapter's fields were set directly, so the whole list is redrawn here.
        viewModel.storage.notifyDataSetChanged()



        // Timeline list
        viewModel.pageIndex = DateHelper.getCurrentYear()
        var manager = androidx.recyclerview.widget.LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = manager

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = viewModel.timelineRepo
        viewModel.timelineRepo.registerAdapterDataObserver(TimelineAdapterObserver())

        viewModel.let {
            it.authSettings.subscribe(
                InfoCallback(
                    it,
                    DateHelper.getCurrentYear()
                )
            )
        }

    }
    /**
     * As with setFlag, the items go unused here, and receiving them only closes the loading
     * dialog.
     */
    override fun updateItems(items: Map<*, *>) {
        if (progressDialog != null && !isFinishing)
            progressDialog!!.dismiss()
    }


    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null && !isFinishing)
            progressDialog!!.dismiss()
    }

    /**
     * Up finishes the activity, and other items are passed to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var flag = true
        if (item.itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            finish()
            flag = true
        } else
            flag = super.onOptionsItemSelected(item)
        return flag
    }

    /**
     * The first call creates the dialog with createAndShow and keeps it in progressDialog. Later
     * calls show that same dialog again instead of creating a new one.
     */
    override fun refresh() {
            if (progressDialog == null && !isFinishing) {
                progressDialog = LoadingDialog.createAndShow(this)
                if (!isFinishing)
                    progressDialog!!.show()
            } else {
                if (!isFinishing)
                    progressDialog!!.show()
            }
        }
}
