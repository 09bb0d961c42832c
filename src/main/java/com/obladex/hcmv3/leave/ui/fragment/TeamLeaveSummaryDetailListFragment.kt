/*
 * Shows the leave summary detail list for one team member by binding a ViewModel, built by the
 * injected factory, to a data-binding layout. onCreateView creates the ViewModel and binds it.
 * onActivityCreated, which runs later, copies "type", "year" and "empID" from the arguments into
 * it and registers this fragment as its API result listener. It then attaches the ViewModel's
 * adapter to the list and asks the ViewModel to fetch the summary, so rows reach the screen only
 * through that adapter and the bound model.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.annotation.SuppressLint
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
import com.obladex.hcmv3.leave.databinding.FragmentTeamLeaveSummaryDetailListBinding
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryDetailListViewModel
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryDetailListViewModelFactory
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class TeamLeaveSummaryDetailListFragment : Fragment(),DIAware,ApiResultListener {

    /**
     * Kodein resolves the factory and authDataHandler lazily from the nearest DI container.
     */
    override val di by closestDI()
    private val factory: TeamLeaveSummaryDetailListViewModelFactory by instance()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private  lateinit var viewModel: TeamLeaveSummaryDetailListViewModel
    private val authDataHandler: AuthDataHandler by instance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Silences the lint check about observing LiveData with the fragment instead of its view
     * lifecycle owner.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding =
            DataBindingUtil.inflate<FragmentTeamLeaveSummaryDetailListBinding>(inflater, R.layout.fragment_team_leave_summary_detail_list, container, false)
        // Scoped to this fragment, so the provider returns the same ViewModel instance for this
        // fragment across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(TeamLeaveSummaryDetailListViewModel::class.java)
        binding.viewmodel = viewModel
        binding.model = viewModel.teamLeaveSummaryListUIModel
        // The fragment's view lifecycle drives binding updates.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs an arguments bundle, since the !! throws when there is none; getInt yields 0 for a
        // missing key, so year and empID are never null here.
        viewModel.type = arguments!!.getString("type")
        viewModel.selectedYear = arguments!!.getInt("year")
        viewModel.empID = arguments!!.getInt("empID")

        // All four callbacks below are empty, so API results change the screen only through the
        // binding and the adapter.
        viewModel.apiResultListener = this
        setUI()

    }

    private fun setUI(){
        // The view exists here because onCreateView has already returned the binding root.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.itemList)
        recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        recyclerView.setHasFixedSize(true);
        recyclerView.adapter = viewModel.leaveSummaryRecyclerAdapter
        // The !! cannot fail because both values come from getInt just before setUI is called.
        viewModel.fetchLeaveSummary(viewModel.selectedYear!!, 0, viewModel.empID!!)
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
