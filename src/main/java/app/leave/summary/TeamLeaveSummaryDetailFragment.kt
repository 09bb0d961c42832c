/*
 * Shows team leave details in a list backed by TeamLeaveSummaryViewModel, which is created through
 * the injected CancelLeaveViewModelFactory. onCreateView builds the binding and the view model,
 * both lateinit, so onActivityCreated must run after it. onActivityCreated copies the arguments
 * into the view model and sets the fragment as its callback. It then makes the view model's
 * summaryPresenter the RecyclerView adapter and starts the load with a TeamLeaveCallback.
 */
package app.leave.summary

import org.kodein.di.instance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ProfileActionCallback
import org.kodein.di.android.x.closestDI
import app.databinding2.ItemDetailBinding
import app.leave.viewmodel.TeamLeaveCallback
import app.leave.viewmodel.CancelLeaveViewModelFactory
import app.leave.viewmodel.TeamLeaveSummaryViewModel
import app.prefs.AuthDataHandler
import app.util.DateHelper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.type.generic

class TeamLeaveSummaryDetailFragment : Fragment(), DIAware, ProfileActionCallback {

    override fun setFlag(message: String, status: Boolean) {
    }

    private val factory: CancelLeaveViewModelFactory by instance()
    private val authDataHandler: AuthDataHandler by instance()
    private lateinit var binding: ItemDetailBinding
    private lateinit var viewModel: TeamLeaveSummaryViewModel
    override val di: DI by closestDI()
    override val diTrigger: DITrigger? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_leave_summary_detail_list,container, false)
        // Using this fragment's viewModelStore keeps the view model across configuration changes.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            .get(TeamLeaveSummaryViewModel::class.java)
        binding.setItem(viewModel.uiState)
        // Lets LiveData in the layout's binding expressions refresh the views.
        binding.lifecycleOwner = this
        return binding.root;
    }

    override fun setItems(itemList: Map<*, *>) {
    }

    override fun updateItems(itemList: Map<*, *>) {
    }

    override fun refresh() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Keys map to fields as follows: leaveStatus from type, day from leaveType, month from
        // year and year from empID; getInt gives 0 for a missing key.
        viewModel.leaveStatus = requireArguments().getString("type")
        viewModel.day = requireArguments().getInt("leaveType")
        viewModel.month = requireArguments().getInt("year")
        viewModel.year = requireArguments().getInt("empID")

        // The fragment's ProfileActionCallback methods are all no-ops.
        viewModel.callback = this
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        with(binding.recyclerView){
            this.layoutManager = layoutManager
            // setHasFixedSize tells the RecyclerView that adapter changes don't alter its own
            // size, so it skips re-measuring itself.
            setHasFixedSize(true)
            adapter = viewModel.summaryPresenter
        }
        viewModel.authSettings.load(TeamLeaveCallback(viewModel))
    }
}
