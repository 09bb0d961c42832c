/*
 * Shows a leave summary list whose view model, made by the injected CancelLeaveFormFactory, owns
 * both the bound state and the RecyclerView adapter. onCreateView creates the binding and the view
 * model, both lateinit, so onActivityCreated must run after it. onActivityCreated copies the
 * fragment arguments into the view model, registers the fragment as its progressView, attaches the
 * adapter and starts the fetch through authSettings.load.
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
import app.databinding2.ItemTitleBinding
import app.leave.viewmodel.FetchLeaveSummaryCallback
import app.leave.viewmodel.LeaveSummaryListViewModel
import app.leave.viewmodel.CancelLeaveFormFactory
import app.util.DateHelper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.type.generic

class LeaveSummaryListFragment : Fragment(),DIAware, ProfileActionCallback {

    private val factory: CancelLeaveFormFactory by instance()
    private lateinit var binding: ItemTitleBinding
    private lateinit var viewModel: LeaveSummaryListViewModel
    /**
     * The ProfileActionCallback members are implemented as no-ops.
     */
    override fun setFlag(message: String, status: Boolean) {
    }

    override val di: DI by closestDI()
    override val diTrigger: DITrigger? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_summary_list,container, false)
        // Scoping to this fragment's viewModelStore keeps the same view model across configuration
        // changes.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(
            LeaveSummaryListViewModel::class.java)
        binding.setItem(viewModel.state)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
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

        // requireArguments throws if the fragment was created without an arguments bundle, and
        // getInt yields 0 for an absent key.
        viewModel.status = requireArguments().getString("type")

        viewModel.yearId = requireArguments().getInt("leaveType")
        viewModel.selectedId = requireArguments().getInt("year")

        viewModel.progressView = this

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        with(binding.recyclerView){
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            adapter = viewModel.summaryAdapter
        }
        // selectedId was just assigned from getInt, so the non-null assertion holds here.
        viewModel.authSettings.load(FetchLeaveSummaryCallback(viewModel, viewModel.selectedId!!))
    }
}
