/*
 * Shows one year's leave summary list for the leave type given in the arguments. onCreateView gets
 * the view model from the injected factory and binds both it and its UI model to the layout.
 * onActivityCreated then copies "type" and "year" from the arguments into the view model and
 * registers this fragment as its result listener. setUI then attaches the view model's adapter to
 * the list and starts the fetch. This order works because viewModel is assigned in onCreateView,
 * before onActivityCreated reads it.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.databinding.FragmentLeaveSummaryListBinding
import com.obladex.hcmv3.leave.ui.model.LeaveSummaryListViewModel
import com.obladex.hcmv3.leave.ui.model.LeaveSummaryListViewModelFactory
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class MyLeaveSummaryListFragment : Fragment(), DIAware, ApiResultListener {
    override val di by closestDI()
    private val factory: LeaveSummaryListViewModelFactory by instance()
    private val authDataHandler: AuthDataHandler by instance()
    private lateinit var viewModel: LeaveSummaryListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentLeaveSummaryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_summary_list, container, false)

        // Scoping the provider to this fragment returns the same view model instance when the
        // fragment is recreated, so the list state outlives a configuration change.
        viewModel = ViewModelProvider(this, factory).get(LeaveSummaryListViewModel::class.java)
        binding.viewmodel = viewModel

        binding.model = viewModel.leaveSummaryListUIModel
        // Using the view's lifecycle rather than the fragment's stops bound observers when the
        // view is destroyed, even if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        viewModel.type = requireArguments().getString("type")
        // getInt returns 0 when "year" is absent, so selectedYear is never null after this line.
        viewModel.selectedYear = requireArguments().getInt("year")
        viewModel.setApiResultListener(this)

        setUI()
    }

    private fun setUI() {
        requireView().findViewById<RecyclerView>(R.id.itemList).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = viewModel.leaveSummaryRecyclerAdapter
        }
        // The fetch starts only after the adapter is attached, and selectedYear is non-null here
        // because it was set from getInt just before.
        viewModel.fetchLeaveSummary(viewModel.selectedYear!!,0)
    }

    override fun onStarted() {
    }

    override fun onSuccess(data: Map<String, String>) {
    }

    override fun onFailure(display: Boolean, message: String) {
    }

    override fun onFailureWithUpdate(data: Map<String, String>) {
    }
}
