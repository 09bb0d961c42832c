/*
 * Shows a team view with two lists. The horizontal, page-snapping list is backed by
 * goalRepository, and its taps pick a member; the vertical list is backed by storage, and its taps
 * pick a goal. Loading is chained through token refreshes. onViewCreated starts with
 * AppraisalGroupsCallback. updateItems starts TeamMembersCallback when the "api" entry is
 * "getUserAppraisalGroups", and scrolls to the selected member when it is "fetchTeamMembers".
 * Member taps go to TeamMemberSelectionListener, and goal taps go through
 * TeamGoalSelectionListener to the host TeamInteractionListener. onPair scrolls the member list to
 * an index given as text.
 */
package app.performance

import androidx.fragment.app.Fragment
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapters.EmployeeListAdapter
import app.adapters.TeamGoalAdapter
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.ui.binding2.ListHeaderBindingBase
import app.util.ColorVariant
import app.util.circleOutlined
import app.util.topCornersLargeOutlined
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.feedback.AppraisalGroupsCallback
import app.feedback.ReplyGoalTarget
import app.feedback.TeamGoalSummaryViewModel
import app.feedback.FeedbackDetailViewModelFactory as TeamGoalSummaryViewModelFactory
import app.feedback.TeamMembersCallback
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap
import androidx.databinding.DataBindingUtil

/**
 * Serves as the view model's ProfileActionCallback and as the PairCallback whose onPair scrolls
 * the member list.
 */
class TeamGoalSummaryFragment : Fragment(), DIAware, ProfileActionCallback, PairCallback {
    override val di: DI by closestDI()

    private val factory: TeamGoalSummaryViewModelFactory by instance()

    private val authDataHandler: AuthDataHandler by instance()

    lateinit var viewModel: TeamGoalSummaryViewModel
    lateinit var binding: ListHeaderBindingBase

    /**
     * Set in onAttach, and read by TeamGoalSelectionListener to report a chosen goal.
     */
    var listener: TeamInteractionListener? = null

    /**
     * Both are kept so onDestroyView clears only the adapter listeners that this view installed.
     */
    private var memberSelectionListener: TeamMemberSelectionListener? = null
    private var goalSelectionListener: TeamGoalSelectionListener? = null

    interface TeamInteractionListener {
        /**
         * Receives the tapped goal plus the view model's appraiser id, appraiser type and selected
         * member index.
         */
        fun onMemberChosen(goal: ReplyGoalTarget, appraiserId: Int, appraiserType: String, position: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_goal_summary, group, false, null)
        viewModel = ViewModelProvider(this, factory)[TeamGoalSummaryViewModel::class.java]
        binding.setItem(viewModel.goalSummary)
        binding.lifecycleOwner = this
        // A missing "assessment" key becomes the text "null", which onViewCreated treats as not
        // loading.
        viewModel.flag = requireArguments().getString("assessment").toString()
        // getInt returns 0 when "emppos" is absent, so selectedIndex defaults to 0.
        viewModel.selectedIndex = requireArguments().getInt("emppos")
        return binding.root
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TeamInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnChildFragmentToActivityInteractionListener")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.listener = this
        // PagerSnapHelper makes the horizontal list settle on a single item after each fling.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.firstList)

        val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.firstList.apply {
            layoutManager = horizontalLayoutManager
            setHasFixedSize(true)
            adapter = viewModel.goalRepository
        }
        // listener is set on the view model's EmployeeListAdapter, as is TeamGoalAdapter's
        // listener set below, and both are cleared when this view is destroyed.
        val memberListener = TeamMemberSelectionListener(this)
        memberSelectionListener = memberListener
        viewModel.goalRepository.listener = memberListener
        // Each parseColor throws on a malformed stored color, and one var is reused for every
        // color that follows.
        var color = Color.parseColor(authDataHandler.getTextColor())
        binding.timeView.setTextColor(color)
        color = Color.parseColor(authDataHandler.getAccentColor())
        binding.durationView.setTextColor(color)

        color = Color.parseColor(authDataHandler.getSecondaryColor())
        binding.titleView.setTextColor(color)
        color = Color.parseColor(authDataHandler.getTextColor())
        binding.subtitleView.setTextColor(color)

        // The highlight color, faded by scaleAlpha, fills the circle behind the image, which is
        // outlined with the dialog stroke color resource.
        color = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getHighlightColor()), 0.1f)
        val defaultStrokeColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_dialog_rounded_outlined_stroke)

        binding.imageView.apply {
            background = circleOutlined(color, defaultStrokeColor)
        }
        color = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.1f)
        val layoutDraw = topCornersLargeOutlined(color)
        binding.layoutRoot.background =layoutDraw

        val verticalLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.secondList.apply {
            layoutManager = verticalLayoutManager
            setHasFixedSize(true)
            adapter = viewModel.storage
        }
        val goalListener = TeamGoalSelectionListener(this)
        goalSelectionListener = goalListener
        viewModel.storage.listener = goalListener
        // These are plain field writes, so each needs notifyPropertyChanged with the BR id the
        // layout binds.
        viewModel.goalSummary.isEmpty = true
        viewModel.goalSummary.notifyPropertyChanged(BR.isEmpty)

        // Loading shows only when flag is exactly "false".
        viewModel.goalSummary.isLoading = viewModel.flag == "false"
        viewModel.goalSummary.notifyPropertyChanged(BR.loadingVisible)
        // viewModel.listener was set to this fragment at the top of this method, so this calls the
        // fragment's own refresh.
        viewModel.listener?.refresh()
        // Starts the load chain: the token refresh reports to AppraisalGroupsCallback bound to the
        // view model.
        val callback = AppraisalGroupsCallback(viewModel)
        viewModel.authSettings.refreshAccessToken(callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters live in the view model and outlive this view, while the listeners hold this
        // fragment. Each listener is cleared only if it is still this view's instance.
        if (viewModel.goalRepository.listener === memberSelectionListener) viewModel.goalRepository.listener = null
        if (viewModel.storage.listener === goalSelectionListener) viewModel.storage.listener = null
        memberSelectionListener = null
        goalSelectionListener = null
    }

    override fun refresh() {

    }

    override fun setItems(map: Map<*, *>) {

    }

    override fun updateItems(pageItems: Map<*, *>) {
        // Only these two "api" values do anything; any other value, or a missing key, is ignored.
        if (pageItems["api"] == "fetchTeamMembers") {
            val index = viewModel.selectedIndex
            // Only indexes above 3 jump: index 5 scrolls straight to item 5, while 3 or lower
            // leaves the scroll position unchanged.
            if (index > 3) binding.firstList.scrollToPosition(index)
        } else if (pageItems["api"] == "getUserAppraisalGroups") {
            // Chains the next step, another token refresh that now reports to TeamMembersCallback.
            val groupCallback = TeamMembersCallback(viewModel)
            viewModel.authSettings.refreshAccessToken(groupCallback)
        }
    }

    override fun onPair(field: String, message: String) {
        // message must parse as an Int, or toInt throws NumberFormatException. For example, "4"
        // smooth-scrolls to position 4.
        binding.firstList.smoothScrollToPosition(message.toInt())
    }

    override fun setFlag(flag: String, messageOnly: Boolean) {

    }
}
