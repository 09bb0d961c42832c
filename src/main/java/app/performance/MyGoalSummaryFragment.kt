/*
 * Shows a goal summary with a data-bound header, an avatar loaded with Picasso and a vertical list
 * backed by the view model's goalAdapter. GoalSummaryViewModel comes from the injected factory.
 * Colors are read from AuthDataHandler as color strings and passed through Color.parseColor. Taps
 * on list items go through SummarySelectionListener to the host activity, and onAttach requires
 * that host to be a ChildInteractionListener. onCreateView must run before onViewCreated and
 * onDestroyView, because those read the lateinit binding and viewModel that it sets.
 */
package app.performance

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import androidx.fragment.app.Fragment
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GoalSummaryAdapter
import app.callbacks.ProfileActionCallback
import app.ui.binding2.CircleProgressItemBindingBase
import app.util.ColorVariant
import app.util.topCornersLargeOutlined
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.feedback.GoalSummaryCallback
import app.feedback.GoalSummaryViewModel
import app.feedback.GoalTarget
import app.feedback.GoalSummaryViewModelFactory as MyGoalSummaryViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap
import androidx.databinding.DataBindingUtil

/**
 * DIAware resolves factory and authDataHandler lazily from the closest DI container. The fragment
 * is also the ProfileActionCallback that onViewCreated hands to the view model.
 */
class MyGoalSummaryFragment : Fragment(), DIAware, ProfileActionCallback {
    override val di: DI by closestDI()

    private val factory: MyGoalSummaryViewModelFactory by instance()

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Both are set in onCreateView, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GoalSummaryViewModel
    lateinit var binding: CircleProgressItemBindingBase

    /**
     * Set in onAttach to the host context, and read by SummarySelectionListener to forward item
     * taps.
     */
    var listener: ChildInteractionListener? = null

    /**
     * Kept so onDestroyView can check whether the adapter still holds the listener that this view
     * installed.
     */
    private var selectionListener: SummarySelectionListener? = null

    /**
     * Contract the host activity must implement; it receives the GoalTarget tapped in the list.
     */
    interface ChildInteractionListener {
        fun onItemSelected(goalTarget: GoalTarget)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_goal_summary, group, false, null)
        // Scoped to this fragment, so the same instance is returned when the view is recreated
        // while the fragment lives.
        viewModel = ViewModelProvider(this, factory)[GoalSummaryViewModel::class.java]
        binding.setItem(viewModel.summaryState)
        binding.lifecycleOwner = this
        // requireArguments throws if no arguments were set. A missing "assessment" key gives null,
        // which toString turns into the text "null", so onViewCreated treats it as not loading.
        viewModel.statusFlag = requireArguments().getString("assessment").toString()
        return binding.root
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement ChildInteractionListener makes this throw, so listener
        // is non-null once attach succeeds.
        if (context is ChildInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnChildFragmentToActivityInteractionListener")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.listener = this
        // parseColor throws IllegalArgumentException when the stored string is not a valid color.
        val color = Color.parseColor(authDataHandler.getTextColor())
        binding.subtitleView.setTextColor(color)

        var color2 = Color.parseColor(authDataHandler.getAccentColor())
        binding.timeView.setTextColor(color2)

        val color3 = Color.parseColor(authDataHandler.getTextColor())
        binding.titleView.setTextColor(color3)
        // The accent color, with its alpha scaled by ColorVariant.scaleAlpha, fills the
        // top-rounded background of layoutRoot.
        var color1 = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.1f)
        val layoutDraw = topCornersLargeOutlined(color1)
        binding.layoutRoot.background =layoutDraw

        val verticalLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = verticalLayoutManager
            // Lets RecyclerView skip relayout of the list view itself when adapter contents
            // change.
            setHasFixedSize(true)
            adapter = viewModel.goalAdapter
        }
        // listener is set on the view model's adapter, and cleared when this view is destroyed.
        val newSelectionListener = SummarySelectionListener(this)
        selectionListener = newSelectionListener
        viewModel.goalAdapter.listener = newSelectionListener

        //load images in backgound
        val defaultImage: Int = R.drawable.avatar
        val controlUrl = authDataHandler.getContentProvider()
        // The URL is the content provider, then the stored year plus "/", then the user id, then
        // "?zf=3x". For example, provider P, year Y and id U give P + Y + "/" + U + "?zf=3x". No
        // separator is added after P, so the provider string must supply its own.
        val year = authDataHandler.preferenceHelper.getString(authDataHandler.context.getString(R.string.loaded_appraisal_year)) + "/"
        val url =
            controlUrl + year + authDataHandler.getUserId() + "?zf=3x"
        // The avatar drawable is passed as both placeholder and error image, and noFade shows the
        // result without Picasso's fade-in.
        val request = SdkVersionProvider.buildRequest(Picasso.get(), url, defaultImage, defaultImage)
        request.noFade()
        request.into(binding.imageView)

        // The token refresh reports to a GoalSummaryCallback bound to this view model.
        val callback = GoalSummaryCallback(viewModel)
        viewModel.authSettings.refreshAccessToken(callback)
        // Loading shows only when statusFlag is exactly "false". The field is set directly, so
        // notifyPropertyChanged(BR.loading) is what makes the bound layout update.
        viewModel.summaryState.isLoading = viewModel.statusFlag == "false"
        viewModel.summaryState.notifyPropertyChanged(BR.loading)
    }

    override fun onDestroyView() {
        // The view model and its adapter outlive this view, and the listener holds this fragment.
        // It is therefore cleared, but only if it is still this view's instance.
        if (viewModel.goalAdapter.listener === selectionListener) {
            viewModel.goalAdapter.listener = null
        }
        selectionListener = null
        super.onDestroyView()
    }

    override fun refresh() {

    }

    override fun setItems(pageItems: Map<*, *>) {

    }

    override fun updateItems(pageItems: Map<*, *>) {
    }

    override fun setFlag(flag: String, messageOnly: Boolean) {
    }
}
