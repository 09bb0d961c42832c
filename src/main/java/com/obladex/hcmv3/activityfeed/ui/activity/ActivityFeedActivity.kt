/*
 * Hosts the activity feed screen and connects it to a view model that is built through the
 * Kodein-injected factory and outlives configuration changes. onCreate themes the header and
 * buttons, fills the view model's colour and filter lists, starts the role-rights and first-page
 * loads through refreshAccessToken, and attaches the view model's filter and feed adapters to the
 * two RecyclerViews. The view model holds this activity as feedView and commentView, and reports
 * back through onPair, setFlag, setItems, updateItems and refresh, which drive a shared loading
 * dialog and status toasts. Because the adapters belong to the view model, onDestroy detaches what
 * this instance attached.
 */
package com.obladex.hcmv3.activityfeed.ui.activity

import activityfeed.ActivityFeedDialogListener
import activityfeed.ActivityFeedFilterListener
import activityfeed.ActivityFeedItemDecoration
import activityfeed.InfiniteScrollListener
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import databinding.ActivityFeedBinding
import app.activityfeed.ActivityFeedAdapter
import app.activityfeed.FeedFilterAdapter
import androidx.core.content.ContextCompat
import activityfeed.model.ActivityFeedViewModel
import activityfeed.model.ActivityFeedViewModelFactory
import activityfeed.model.ActivityFilterEntry
import activityfeed.model.MobileCoreRightLoader
import activityfeed.model.NextPageLoader
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.prefs.AuthDataHandler
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.bottomLeftCustom
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.ColorVariant.Companion.scaleAlpha
import app.util.showStatusToast
import androidx.databinding.DataBindingUtil

class ActivityFeedActivity : BaseActivity(),ProfileActionCallback,PairCallback {

    lateinit var binding : ActivityFeedBinding
    override val di: DI by closestDI()

    /**
     * Resolved lazily from the closest DI container, so it is first read in onCreate, after
     * super.onCreate.
     */
    private val factory: ActivityFeedViewModelFactory by instance()

    lateinit var viewModel: ActivityFeedViewModel

    /**
     * Created on the first refresh call and reused afterwards. setFlag, setItems, updateItems and
     * onDestroy dismiss it.
     */
    var mLoadingDialog: LoadingDialog? = null

    /**
     * These fields, together with divider, remember exactly what this instance put on the shared
     * adapters, so onDestroy can remove only those.
     */
    private var filterListener: ActivityFeedFilterListener? = null
    private var dialogListener: ActivityFeedDialogListener? = null
    private var divider: ActivityFeedItemDecoration? = null

    override fun onPair(status: String, message: String) {
        // Color.parseColor throws IllegalArgumentException if customColor1 is not a valid colour
        // string. The same applies to every toast and tint here.
        showStatusToast(this@ActivityFeedActivity,message, status, Color.parseColor(authDataHandler.customColor1))
    }

    /**
     * Always hides the loading dialog. An error toast, with tag as its text, is shown only when
     * refresh is true.
     */
    override fun setFlag(tag: String, refresh: Boolean) {
        mLoadingDialog?.dismiss()

        if (refresh)
        {
            showStatusToast(this@ActivityFeedActivity,
                tag, "e", Color.parseColor(authDataHandler.customColor1)
            )
        }
    }

    /**
     * The items are ignored; this callback only ends the loading state.
     */
    override fun setItems(items: Map<*, *>) {
        mLoadingDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = DataBindingUtil.setContentView(this@ActivityFeedActivity, R.layout.activity_activity_feed)
        // The provider returns the same view model after recreation, so the new activity
        // re-registers itself as feedView and commentView.
        viewModel = ViewModelProvider(this, factory).get(ActivityFeedViewModel::class.java)
        binding.viewModel = viewModel
        binding.pendingState = viewModel.pendingState
        viewModel.feedView = this@ActivityFeedActivity
        viewModel.commentView = this@ActivityFeedActivity

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar was installed just above, so supportActionBar is non-null and the `!!` calls
        // hold.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)

        binding.headerLayout.setBackground(
            gradientTopBottom(
                scaleAlpha(
                    Color.parseColor(authDataHandler.customColor10),
                    0.1f
                ),
                ContextCompat.getColor(
                    this@ActivityFeedActivity,
                    R.color.customPrimaryColor
                )
            )
        )

        // The same faded colour is passed as both arguments of pillOutlined. The pill uses factor
        // 0.03f, against 0.1f for the header.
        val pillColor = scaleAlpha(
            Color.parseColor(authDataHandler.customColor10),
            0.03f
        )
        binding.pillLayout.setBackground(
            pillOutlined(
                pillColor,
                pillColor
            )
        )

        binding.actionButton.setBackground(
            bottomLeftCustom(
                ContextCompat.getColor(
                    this@ActivityFeedActivity,
                    R.color.customPrimaryColor
                )
            )
        )

        // The view model keeps this list across recreation. Clearing it first keeps it at exactly
        // five entries instead of appending five more on each onCreate.
        val colorList = viewModel.getItemIds()
        colorList.clear()
        colorList.add("#F6F4FF")
        colorList.add("#F7FAFC")
        colorList.add("#E3F6FF")
        colorList.add("#F2FEFD")
        colorList.add("#FFF7F2")

        viewModel._authSettingsManager.refreshAccessToken(MobileCoreRightLoader(viewModel))

        // The filter entries are cleared for the same reason, so a recreated screen does not
        // duplicate the chips.
        val filterList = viewModel.getCommentItems()
        filterList.clear()


        val status = viewModel.getContext().getString(R.string.text_Status)
        val mFilter = ActivityFilterEntry()
        mFilter.filterType = "status"
        mFilter.filterValue = status

        val idea = viewModel.getContext().getString(R.string.text_idea)
        val mIdeaFilter = ActivityFilterEntry()
        mIdeaFilter.filterType = "idea"
        mIdeaFilter.filterValue = idea

        val suggestion = viewModel.getContext().getString(R.string.text_Suggestion)
        val mSuggestionFilter = ActivityFilterEntry()
        mSuggestionFilter.filterType = "suggestion"
        mSuggestionFilter.filterValue = suggestion

        // Status is always first. Idea and suggestion are added only when their stored flags are
        // true, and a missing key counts as false. For example, idea true and suggestion false
        // gives [status, idea].
        filterList.add(mFilter)

        val handler = viewModel.authDataHandler
        val ideaKey = handler.context.getString(R.string.text_idea_key)
        val preferenceStore = handler.storage
        if (preferenceStore.getBoolean(ideaKey, false)) {
            filterList.add(mIdeaFilter)
        }

        if (preferenceStore.getBoolean(
                handler.context.getResources().getString(R.string.text_suggestion_key), false
            )
        ) {
            filterList.add(mSuggestionFilter)
        }

        // Status was just added, so this condition always holds and the cursor starts at "status".
        if (filterList.size > 0)
            viewModel.setCursor(filterList.get(0).filterType)

        val mFilterAdapter = viewModel.getFilterStore()
        mFilterAdapter.setData(filterList)
        mFilterAdapter.setContext(viewModel.getContext())
        // Position 0 is selected to match the cursor taken from entry 0.
        mFilterAdapter.setSelectedPosition(0)
        mFilterAdapter.setItemsStatus()

        // The `!!` throws if the date helper returns null.
        val today = DateHelper.getTodayMonthDayYear()!!

        // The token is set to today before the first-page loader starts. Its final argument is
        // false here and true after a new item is added.
        viewModel.setToken(today)
        viewModel._authSettingsManager.refreshAccessToken(NextPageLoader(viewModel, today, false))

        val linearLayoutManager = LinearLayoutManager(this@ActivityFeedActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.filterList.setLayoutManager(linearLayoutManager)
        binding.filterList.setHasFixedSize(true)
        binding.filterList.setAdapter(viewModel.getFilterStore())
        binding.filterList.setNestedScrollingEnabled(false)
        // Set on the view model's filter adapter, and cleared when this screen is destroyed.
        viewModel.getFilterStore().clickListener = ActivityFeedFilterListener(this).also { filterListener = it }

        val mFeedAdapter = viewModel.getFeedStore()
        // Stable ids are off, so the adapter does not need to supply unique item ids.
        mFeedAdapter.setHasStableIds(false)
        val individualLayoutManager = LinearLayoutManager(this@ActivityFeedActivity, LinearLayoutManager.VERTICAL, false)

        binding.feedList.setLayoutManager(individualLayoutManager)
        binding.feedList.setHasFixedSize(true)
        binding.feedList.setAdapter(mFeedAdapter)
        binding.feedList.setNestedScrollingEnabled(false)

        // This is also set on the view model's adapter and cleared the same way.
        mFeedAdapter.sListener = ActivityFeedDialogListener(this).also { dialogListener = it }

        // The listener gets the vertical manager, the one that lays out the feed list.
        binding.feedList.addOnScrollListener(
            InfiniteScrollListener(
                this@ActivityFeedActivity,
                individualLayoutManager
            )
        )

        // The decoration is kept in a field so that onDestroy can unregister this same observer
        // from the shared feed adapter.
        val divider = ActivityFeedItemDecoration().also { this.divider = it }

        viewModel.getFeedStore().registerAdapterDataObserver(divider)

    }


    /**
     * The dialog is dismissed so its window does not outlive the activity. The observer is removed
     * and the adapter is detached so the view model's adapter holds no reference to this screen.
     */
    override fun onDestroy() {
        mLoadingDialog?.dismiss()
        divider?.let { viewModel.getFeedStore().unregisterAdapterDataObserver(it) }
        binding.feedList.setAdapter(null)
        // The identity check clears a listener only if it is still the one this instance set. A
        // listener installed by another instance is left in place.
        if (viewModel.getFilterStore().clickListener === filterListener) {
            viewModel.getFilterStore().clickListener = null
        }
        if (viewModel.getFeedStore().sListener === dialogListener) {
            viewModel.getFeedStore().sListener = null
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow simply closes the screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * The "api" value selects the case. Each known value shows a success toast built from the
     * message entry. An unknown value only hides the dialog.
     */
    override fun updateItems(map: Map<*, *>) {

        // The dialog is left alone while the activity is finishing.
        if (mLoadingDialog != null && !isFinishing) {
            mLoadingDialog?.dismiss()
        }

        if (map.get("api") == "addNewActivityFeed") {

            showStatusToast(this@ActivityFeedActivity,
                map.get("message").toString(), "s", Color.parseColor(authDataHandler.customColor1)
            )
            // A new item resets first-load and reloads today's page, passing true as the loader's
            // last argument.
            viewModel.setFirstLoad(true)
            val today = DateHelper.getTodayMonthDayYear()!!
            viewModel.setToken(today)


            // This reads back the token that was just set, so todays equals today.
            val todays = viewModel.getToken()
            viewModel._authSettingsManager.refreshAccessToken(
                NextPageLoader(
                    viewModel,
                    todays,
                    true
                )
            )


        } else if (map.get("api") == "AddLikeToItems") {

            showStatusToast(this@ActivityFeedActivity,
                map.get("message").toString(), "s", Color.parseColor(authDataHandler.customColor1)
            )

        } else if (map.get("api") == "AddLikeToComments") {

            showStatusToast(this@ActivityFeedActivity,
                map.get("message").toString(), "s", Color.parseColor(authDataHandler.customColor1)
            )

        } else if (map.get("api") == "AddCommentsToItems") {

            showStatusToast(this@ActivityFeedActivity,
                map.get("message").toString(), "s", Color.parseColor(authDataHandler.customColor1)
            )

        } else if (map.get("api") == "DeleteItems") {

            showStatusToast(this@ActivityFeedActivity,
                map.get("message").toString(), "s", Color.parseColor(authDataHandler.customColor1)
            )

        }

    }

    /**
     * The first call creates the dialog, and later calls show the same instance again. If the
     * activity is finishing and no dialog exists, the else branch runs and the null-safe call does
     * nothing.
     */
    override fun refresh() {

        if (mLoadingDialog == null && !isFinishing) {
            mLoadingDialog = LoadingDialog.Creator.createAndShow(this).also {
                if (!isFinishing) {
                    it.show()
                }
            }
        } else {
            if (!isFinishing) {
                mLoadingDialog?.show()
            }
        }
    }

}
