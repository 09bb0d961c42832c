/*
 * Shows the feedback timeline for one goal. onCreateView gets a FeedbackViewModel from the
 * injected factory and copies the "type" and "goalModel" arguments into it, with SELF taking a
 * GoalTarget and any other type a ReplyGoalTarget. onViewCreated registers the fragment as the
 * view model's view and dialog handler, styles the container, puts the view model's adapter in the
 * RecyclerView with a selection listener, and starts a token refresh whose FetchFeedbacksCallback
 * wraps the view model. The ProfileActionCallback methods share one LoadingDialog field: refresh
 * shows one, while setFlag, setItems and updateItems only dismiss it. The host context must
 * implement FeedBackListener, which receives selected comments.
 */
package app.performance

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import org.kodein.di.instance
import org.kodein.di.android.x.closestDI
import app.R
import app.adapters.FeedbackTimelineAdapter
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.feedback.CommentTarget
import app.feedback.FeedbackViewModelFactory
import app.feedback.FeedbackViewModel
import app.feedback.FetchFeedbacksCallback
import app.feedback.GoalTarget
import app.feedback.ReplyGoalTarget
import app.prefs.AuthDataHandler
import app.ui.binding2.ReplyBindingBase
import androidx.core.content.ContextCompat
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.showStatusToast
import app.util.topCornersThickOutlined

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import androidx.databinding.DataBindingUtil

class FeedBackFragment : Fragment(), DIAware, ProfileActionCallback, PairCallback {

    /**
     * The hosting context must implement this, since onAttach throws for any other context; it
     * receives comments picked in the timeline.
     */
    interface FeedBackListener {
        fun onItemSelected(comment: CommentTarget)
    }

    override val di: DI by closestDI()

    private val factory: FeedbackViewModelFactory by instance()

    private val authDataHandler: AuthDataHandler by instance()

    private var viewModel: FeedbackViewModel? = null

    /**
     * A null trigger means no DITrigger is set, so the injected properties are resolved when they
     * are first read.
     */
    override val diTrigger: DITrigger? get() = null


    var listener: FeedBackListener? = null

    private var selectionListener: FeedBackSelectionListener? = null

    /**
     * Ignores both message and success and only dismisses a showing dialog while the fragment is
     * attached to an activity.
     */
    override fun setFlag(message: String, success: Boolean) {
        if (dialog != null && activity != null) {
            dialog!!.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FeedBackListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnChildFragmentToActivityInteractionListener"
            )
        }
    }

    private lateinit var binding: ReplyBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_feed_back,
            container,
            false,
            null
        )

        // Scoped to this fragment, the provider hands back the same FeedbackViewModel when the
        // view is recreated; it must exist before the binding setters below.
        viewModel = ViewModelProvider(this, factory)[FeedbackViewModel::class.java]

        binding.setViewModel(viewModel as FeedbackViewModel)
        binding.setState(viewModel!!.progressState)
        binding.lifecycleOwner = this
        // toString() turns a missing "type" argument into the string "null", which then falls into
        // the non-SELF branch.
        viewModel!!.ownerType = requireArguments().getString("type").toString()
        // Read but not stored
        requireArguments().getInt("appraiserId", 0)
        // goalModel must be a GoalTarget for SELF and a ReplyGoalTarget otherwise; a missing or
        // mismatched value makes the cast throw.
        if (viewModel!!.ownerType == "SELF") {
            viewModel!!.selfProfile = requireArguments().getSerializable("goalModel") as GoalTarget
        } else {
            viewModel!!.teamProfile = requireArguments().getSerializable("goalModel") as ReplyGoalTarget
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // A local copy lets the compiler smart-cast it to non-null after the first !! below.
        var viewModel = viewModel

        viewModel!!.view = this
        viewModel.dialogHandler = this
        val accentTint =
            authDataHandler.themeColor
        // parseColor throws IllegalArgumentException if the stored theme color is not a valid
        // color string.
        val tintColor = Color.parseColor(accentTint)
        val secondaryBackgroundColor = ColorVariant.scaleAlpha(
            tintColor,
            0.1f
        )
        val backgroundColor = ContextCompat.getColor(
            requireContext(),
            R.color.container_border
        )
        val accentColor = ContextCompat.getColor(
            requireContext(),
            R.color.button_border
        )
        val containerBackground = topCornersThickOutlined(backgroundColor, accentColor)
        binding.replyContainer.setBackground(containerBackground)

        val recyclerView = binding.replyList
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(viewModel.feedbackAdapter)
        // The listener is set on the view model's adapter, and cleared when this view is destroyed.
        selectionListener = FeedBackSelectionListener(this)
        viewModel.feedbackAdapter.selectionListener = selectionListener

        // Feedback loading starts only after the access token refresh, through the callback that
        // holds the view model.
        viewModel.authSettings.refreshAccessToken(FetchFeedbacksCallback(viewModel))
    }

    override fun onDestroyView() {
        // The adapter lives in the view model and outlives this view, so it is cleared only if it
        // still holds this view's listener.
        if (viewModel?.feedbackAdapter?.selectionListener === selectionListener) {
            viewModel?.feedbackAdapter?.selectionListener = null
        }
        selectionListener = null
        super.onDestroyView()
    }

    var dialog: LoadingDialog? = null

    override fun setItems(result: Map<*, *>) {
        if (dialog != null && activity != null) {
            dialog!!.dismiss()
        }
    }

    override fun updateItems(result: Map<*, *>) {
        if (dialog != null && activity != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * Each call creates and shows a new dialog and keeps it in the field for the dismissing
     * callbacks.
     */
    override fun refresh() {
        dialog = LoadingDialog.Creator.createAndShow(requireContext())
        dialog!!.show()
    }

    /**
     * Shows the code and message as a status toast tinted with the stored alert color.
     */
    override fun onPair(code: String, message: String) {
        val accentTint =
            authDataHandler.alertColor
        val tintColor = Color.parseColor(accentTint)
        showStatusToast(requireActivity(), message, code, tintColor)
    }
}
