/*
 * Shows the leave requests for one month, taken from the year and month arguments, in a
 * RecyclerView styled with the user's primary and secondary colors. LeaveCalendarListViewModel
 * holds the state. The fragment creates a RequestListAdapter, stores it on the view model, fills
 * it from viewModel.leaveList and then starts observing authSettings through
 * LeaveCalendarCallback. The ProfileActionCallback methods have empty bodies, so the view model's
 * reports leave the screen unchanged.
 */
package app.leave.summary

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.callbacks.ProfileActionCallback
import app.databinding2.ItemRecyclerBinding
import app.leave.viewmodel.LeaveCalendarCallback
import app.leave.viewmodel.LeaveCalendarListViewModel
import app.leave.viewmodel.LeaveCalendarListViewModelFactory
import app.prefs.AuthDataHandler
import app.util.topCornersLargeOutlined
import adapters.RequestListAdapter
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap

class LeaveCalendarListFragment : Fragment(), DIAware, ProfileActionCallback {
    override val di by closestDI()

    private val factory: LeaveCalendarListViewModelFactory by instance()
    private val authDataHandler: AuthDataHandler by instance()

    private lateinit var viewModel: LeaveCalendarListViewModel
    private lateinit var binding: ItemRecyclerBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_calender_list_view, viewGroup, false)

        // Scoped to this fragment, so leaveList and other view-model state survive configuration
        // changes while the adapter is recreated with each view.
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[LeaveCalendarListViewModel::class.java]
        binding.setItem(viewModel.loadingState)
        binding.lifecycleOwner = this@LeaveCalendarListFragment

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.year = requireArguments().getString("year")
        viewModel.month = requireArguments().getString("month")
        viewModel.view = this@LeaveCalendarListFragment

        // Both colors come from AuthDataHandler as strings; Color.parseColor throws if either is
        // unparseable.
        binding.rootLayout.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        binding.container.background = topCornersLargeOutlined(Color.parseColor(authDataHandler.secondaryColor))

        viewModel.adapter = RequestListAdapter(requireContext())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel.adapter
            isEnabled = false
        }
        // Runs before observing begins, so a recreated view shows the list the view model already
        // holds.
        viewModel.adapter!!.setItems(viewModel.leaveList, requireContext())
        viewModel.authSettings.observe(LeaveCalendarCallback(viewModel))
    }

    override fun refresh() {
    }

    override fun setFlag(message: String, status: Boolean) {
    }

    override fun updateItems(hashMap: Map<*, *>) {
        // Compares the raw map value with the string, so a missing api key simply fails to match.
        if (hashMap["api"] == "fetchLeaveListRecords") {
        }
    }

    override fun setItems(hashMap: Map<*, *>) {

    }
}
