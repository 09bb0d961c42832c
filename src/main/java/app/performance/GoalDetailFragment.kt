/*
 * Shows the progress details of one goal. onCreateView gets a GoalDetailViewModel from the
 * injected factory and copies the "type", "appraiserId" and "goalModel" arguments into it.
 * onViewCreated then fills the view model's bound progressModel from either the SELF GoalTarget or
 * the ReplyGoalTarget and attaches a PercentSeekListener to the progress bar. The
 * ProfileActionCallback methods share one LoadingDialog field: refresh shows it at most once, and
 * setFlag, setItems and updateItems dismiss and clear it. The host context must implement
 * ProgressListener, and updateItems notifies it after an "updateProgress" result.
 */
package app.performance

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import org.kodein.di.instance
import org.kodein.di.android.x.closestDI
import app.R
import app.callbacks.ProfileActionCallback
import app.callbacks.PairCallback
import app.feedback.GoalDetailViewModelFactory
import app.feedback.GoalDetailViewModel
import app.feedback.GoalTarget
import app.feedback.ReplyGoalTarget
import app.prefs.AuthDataHandler
import app.ui.binding2.GoalProgressBindingBase
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.TextFormatter
import app.util.showStatusToast

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import androidx.databinding.DataBindingUtil

class GoalDetailFragment : Fragment(), DIAware, ProfileActionCallback, PairCallback {

    override val di: DI by closestDI()


    /**
     * Injected as nullable; onCreateView forces it with !!, so a null binding throws there.
     */
    private val factory: GoalDetailViewModelFactory? by instance()

    private val authDataHandler: AuthDataHandler by instance()

    var viewModel: GoalDetailViewModel? = null

    override val diTrigger: DITrigger? get() = null


    private var listener: ProgressListener? = null

    /**
     * On success the message is shown as a toast with code "w" in the alert color; in every case a
     * showing dialog is dismissed and cleared.
     */
    override fun setFlag(message: String, success: Boolean) {
        if (success) {
            val dialogBgColor = authDataHandler.alertColor
            val bgColor = Color.parseColor(dialogBgColor)
            showStatusToast(requireActivity(), message, "w", bgColor)
        }
        if (dialog != null && activity != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * Attaching to a context that does not implement ProgressListener throws, so updateItems can
     * rely on listener being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProgressListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnChildFragmentToActivityInteractionListener")
        }
    }

    interface ProgressListener {
        fun onProgressUpdate()
    }

    private lateinit var binding: GoalProgressBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_goal_detail,
            container, false, null
        )

        // The fragment-scoped provider returns the same view model when the view is recreated, so
        // the argument copies below are reapplied to it.
        viewModel = ViewModelProvider(this, factory!!)[GoalDetailViewModel::class.java]

        binding.goalDetail = viewModel!!.progressModel
        binding.lifecycleOwner = this
        // A missing "type" becomes the string "null" through toString(), which selects the team
        // branch.
        viewModel!!.ownerType = requireArguments().getString("type").toString()
        // Unlike FeedBackFragment, appraiserId is kept on the view model, and it is 0 when the
        // argument is absent.
        viewModel!!.appraiserId = requireArguments().getInt("appraiserId", 0)
        if (viewModel!!.ownerType == "SELF") {
            viewModel!!.selfProfile = requireArguments().getSerializable("goalModel") as GoalTarget
        } else {
            viewModel!!.teamProfile = requireArguments().getSerializable("goalModel") as ReplyGoalTarget
        }

        return binding.root
    }

    var dialog: LoadingDialog? = null

    override fun setItems(result: Map<*, *>) {
        if (dialog != null && activity != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * A local copy lets the compiler smart-cast it to non-null after the first !! below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var viewModel = viewModel

        viewModel!!.view = this

        // The footer takes the theme color and the title takes the title color; parseColor throws
        // on an invalid stored string.
        val dialogContentTextColor = authDataHandler.themeColor
        val contentTextColor = Color.parseColor(dialogContentTextColor)
        binding.footerText.setTextColor(contentTextColor)

        val dialogTitleTextColor = authDataHandler.titleColor
        val titleTextColor = Color.parseColor(dialogTitleTextColor)
        binding.titleText.setTextColor(titleTextColor)

        val accentTint =
            authDataHandler.themeColor
        val tintColor = Color.parseColor(accentTint)
        val secondaryBackgroundColor = ColorVariant.scaleAlpha(
            tintColor,
            0.1f
        )

        // The seek bar reports changes to a PercentSeekListener that holds this fragment.
        val seekbarListener = PercentSeekListener(this)
        binding.progressBar.setOnSeekBarChangeListener(seekbarListener)

        // The numeric arguments below are data binding property ids
        val isSelf = viewModel.ownerType == "SELF"
        val model = viewModel.progressModel
        // Both branches set the same model fields in the same order, each followed by
        // notifyPropertyChanged so the bound views refresh; they differ only in the target type
        // and the loading rule.
        if (isSelf) {
            val target = viewModel.selfProfile
            model.title = target!!.title
            model.notifyPropertyChanged(175)
            // The description is read as HTML and stored as plain text; a null result from
            // fromHtml throws at !!.
            val spanned = TextFormatter.fromHtml(target.description)
            model.artist = spanned!!.toString()
            model.notifyPropertyChanged(174)
            model.footer = target.nextAppraisal
            model.notifyPropertyChanged(562)
            // Weighted goals show the weightage label and value; other goals show the target label
            // and targetValue.
            if (target.hasWeightage) {
                model.description = viewModel.context.resources.getString(R.string.goal_weightage_label)
                model.notifyPropertyChanged(192)
                model.heading = target.weightage.toString()
                model.notifyPropertyChanged(193)
            } else {
                model.description = viewModel.context.resources.getString(R.string.goal_target_label)
                model.notifyPropertyChanged(192)
                model.heading = target.targetValue
                model.notifyPropertyChanged(193)
            }

            // dateFormatter is forced with !!, so an unset formatter throws before the due date is
            // shown.
            model.duration = viewModel.dateFormatAdapter.dateFormatter!!.formatIsoToUk(target.dueDate)
            model.notifyPropertyChanged(499)
            model.progress = target.progress.toFloat()
            model.notifyPropertyChanged(269)
            // savedProgress and progress both start from the goal's stored progress, so they match
            // until something changes one of them.
            viewModel.savedProgress = target.progress.toFloat()
            viewModel.progress = target.progress.toFloat()
            model.onLyricsClick(target.progress.toInt().toString())
            // A locked own goal sets loading to false and an unlocked one sets it to true.
            if (target.isLocked) {
                model.loading = false
            } else {
                model.loading = true
            }
            model.notifyPropertyChanged(137)
        } else {
            val target = viewModel.teamProfile
            model.title = target!!.title
            model.notifyPropertyChanged(175)
            val spanned = TextFormatter.fromHtml(target.description)
            model.artist = spanned!!.toString()
            model.notifyPropertyChanged(174)
            model.footer = target.nextAppraisal
            model.notifyPropertyChanged(562)
            if (target.hasWeightage) {
                model.description = viewModel.context.resources.getString(R.string.goal_weightage_label)
                model.notifyPropertyChanged(192)
                model.heading = target.weightage.toString()
                model.notifyPropertyChanged(193)
            } else {
                model.description = viewModel.context.resources.getString(R.string.goal_target_label)
                model.notifyPropertyChanged(192)
                model.heading = target.targetValue
                model.notifyPropertyChanged(193)
            }

            model.duration = viewModel.dateFormatAdapter.dateFormatter!!.formatIsoToUk(target.dueDate)
            model.notifyPropertyChanged(499)
            model.progress = target.progress.toFloat()
            model.notifyPropertyChanged(269)
            viewModel.savedProgress = target.progress.toFloat()
            viewModel.progress = target.progress.toFloat()
            model.onLyricsClick(target.progress.toInt().toString())

            // For team goals the order decides the result: locked gives false, else an approval
            // requirement gives the inverse of isApproved (unapproved gives true), else true.
            if (target.isLocked) {
                model.loading = false
            } else if (target.requiresApproval) {
                model.loading = !target.isApproved
            } else {
                model.loading = true
            }
            model.notifyPropertyChanged(137)
        }
    }

    override fun updateItems(result: Map<*, *>) {
        // Only an "updateProgress" result notifies the host ProgressListener; any other result
        // just dismisses the dialog.
        if (result["api"] == "updateProgress") {
            listener!!.onProgressUpdate()
        }
        if (dialog != null && activity != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * Shows a dialog only when none is held and the fragment is attached; the other callbacks set
     * the field to null, so the next refresh can show one again.
     */
    override fun refresh() {
        if (dialog == null && activity != null) {
            dialog = LoadingDialog.Creator.createAndShow(requireContext())
            dialog!!.show()
        }
    }

    /**
     * Shows the code and message as a status toast tinted with the stored alert color.
     */
    override fun onPair(code: String, message: String) {
        val dialogBgColor = authDataHandler.alertColor
        val bgColor = Color.parseColor(dialogBgColor)
        showStatusToast(requireActivity(), message, code, bgColor)
    }
}
