/*
 * Shows one feedback item for a goal along with its comment thread and a reply area. onCreate
 * builds the FeedBackCommentViewModel from the injected factory and binds it and its state. It
 * then gives the view model this activity as view and navigator, along with the feedback item,
 * goal id and goal name taken from the Intent. Next it shows the loading dialog through refresh,
 * starts a token refresh with a FetchCommentsListener over the view model, and fills the header
 * with the author's picture URL, name, relative age and the feedback text. The view model later
 * calls back into updateItems, setItems and setFlag, and each of these dismisses the dialog.
 */
package com.obladex.hcmv3.performance.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.feedback.FeedBackCommentViewModel
import app.feedback.FeedBackCommentViewModelFactory
import app.feedback.CommentTarget as FeedbackModel
import app.feedback.FetchCommentsListener
import app.ui.binding2.FeedbackBindingBase
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import java.util.Calendar

class FeedCommentActivity : BaseActivity(), ProfileActionCallback,PairCallback {

    lateinit var binding: FeedbackBindingBase
    lateinit var viewModel: FeedBackCommentViewModel
    /**
     * Created on the first refresh and reused after that; every view-model callback dismisses it,
     * and onDestroy releases it.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Dependency injection
     */
    override val di: DI by closestDI()
    private val factory: FeedBackCommentViewModelFactory by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_comment)
        /**
        * View Models Wired
        */
        viewModel = ViewModelProvider(this.viewModelStore, factory, this.defaultViewModelCreationExtras)[FeedBackCommentViewModel::class.java]
        binding.setViewModel(this.viewModel)
        binding.setState(viewModel.state)
        /**
         * Resource Wired
         */
        viewModel.view = this
        viewModel.navigator = this
        // The extra must be present and of CommentTarget's type; if it is missing or of another
        // type, the cast throws and the activity fails to open.
        viewModel.target = this.intent.getSerializableExtra("feedItem") as FeedbackModel
        // Falls back to 0 when the caller passes no goalId.
        viewModel.goalId = this.intent.getIntExtra("goalId",0)
        viewModel.lastQuery = "${this.intent.getStringExtra("goalName")}"
        binding.dateText.text = viewModel.lastQuery
        binding.dateText.isSelected = true


        /* Toolbar */
        setSupportActionBar(this.binding.toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setDisplayShowHomeEnabled(true)
        this.supportActionBar!!.setDisplayShowTitleEnabled(false)
        this.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24px)

        /**
         * Colors
         */

        val cl = colorWithAlpha(authDataHandler, 0.10f)
        // The footer fades from cl, a color built from authDataHandler with 0.10 alpha, into the
        // dark background color.
        binding.footerLayout.background = gradientTopBottom(cl, ContextCompat.getColor(this, R.color.default_background_color_dark))
        binding.replyContainer.background = topCornersThickOutlined(ContextCompat.getColor(this, R.color.default_background_color_dark), ContextCompat.getColor(this, R.color.default_background_color_light))
        // The secondary color string must be accepted by Color.parseColor, or this throws
        // IllegalArgumentException; the result, with its alpha scaled by 0.20, is used as both the
        // fill and the outline of footerText.
        val c = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.secondaryColor), 0.20f)
        binding.footerText.background = topCornersThickOutlined( c,c)

        /**
         * View Settings
         */

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = viewModel.adapter
        }

        // The loading dialog is shown before the token refresh starts, so whichever view-model
        // callback comes first can dismiss it.
        viewModel.view?.refresh()
        FetchCommentsListener(viewModel).let{
            // The token refresh runs with FetchCommentsListener as its callback.
            viewModel.authSettings.refreshAccessToken(it)
        }

        /**
         * Top Target Picture, Title, Subtitle
         */
        viewModel.state.status = "${viewModel.authDataHandler.getContentProvider()}${viewModel.target!!.createdByImagePath}/${viewModel.authDataHandler.getDBSchemaCode()}?zf=3x"
        viewModel.state.title = viewModel.target!!.createdByName
        // If createdDate does not parse in DateHelper's ISO format, a ParseException escapes
        // onCreate.
        val date = DateHelper.getIsoFormat().parse(this.viewModel.target!!.createdDate)
        var d = date.time
        // Timestamps given in seconds are converted to milliseconds
        if( d < 1_000_000_000_000L )
            // For example, 1,700,000,000 is below the threshold and becomes 1,700,000,000,000 ms.
            d *= 1_000L
        val now =  Calendar.getInstance().time
        val ts = now.time
        // Timestamps later than now, or not positive, read as "in the future"; otherwise the first
        // band the gap falls into is used, and integer division drops any partial unit.
        val ago =
        if (d > ts || d <= 0L) {
            "in the future"
        } else {
            val diff: Long = ts - d
            when {
                diff < 60 * 1000 -> {
                    "moments ago"
                }
                diff < 2 * 60 * 1000 -> {
                    "a minute ago"
                }
                // For example, a gap of 150,000 ms is past the two-minute band and shows 150000 /
                // 60000 = 2 minutes ago.
                diff < 60 * 60 * 1000 -> {
                    "${(diff / 60000).toString()} minutes ago"
                }
                diff < 2 * 60 * 60 * 1000 -> {
                    "an hour ago"
                }
                // For example, a gap of 9,000,000 ms gives 9000000 / 3600000 = 2 hours ago.
                diff < 24 * 60 * 60 * 1000 -> {
                    "${(diff / 3600000).toString()} hours ago"
                }
                // Gaps from 24 up to 48 hours read as yesterday; after that, whole days are
                // counted, so 180,000,000 ms gives 2 days ago.
                diff < 48 * 60 * 60 * 1000 -> {
                    "yesterday"
                }
                else -> {
                    "${(diff / 86400000).toString()} days ago"
                }
            }
        }

        viewModel.state.subtitle = ago
        viewModel.state.hint = viewModel.target!!.feedbackText

    }

    /**
     * Only an update tagged with api saveFeedBackCommentItem sets RESULT_OK with result 1012 for
     * whoever opened this activity; other updates only close the dialog.
     */
    override fun updateItems(items: Map<*, *>) {
        if(items["api"] == "saveFeedBackCommentItem")
            this.setResult(RESULT_OK, Intent().putExtra("result","1012"))
        // The isFinishing check avoids touching the dialog while the activity is closing.
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    override fun setFlag(name: String, flag: Boolean) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        // Dismissing before super avoids a leaked window if the activity is destroyed while the
        // dialog is still showing.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                progressDialog!!.show()
            }
        } else if (!isFinishing) {
            progressDialog!!.show()
        }
    }

    override fun onPair(title: String, message: String) {
        // An unparseable primaryColor makes Color.parseColor throw before the toast appears.
        showStatusToast(this,message,title,Color.parseColor(authDataHandler.primaryColor))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow only finishes the activity, so any result set earlier by
                // updateItems still goes back to the caller.
                this.finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
