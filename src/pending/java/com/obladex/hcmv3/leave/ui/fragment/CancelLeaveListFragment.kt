/*
 * Shows a cancel-leave list in a RecyclerView, backed by a view model from an injected factory,
 * and turns the view model's API callbacks into a progress dialog, warning toasts and host
 * refreshes. The order matters: onCreateView builds the view model and binding, onActivityCreated
 * copies the arguments into it and registers this fragment as its listener, and setUI then wires
 * the adapter and starts the fetch. The host activity must implement UpdadeViewPager, and it is
 * told to refresh after a successful cancelLeaveRecords call.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.obladex.hcmv3.common.utils.HCMProgressDialog
import com.obladex.hcmv3.common.utils.toast
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.databinding.FragmentCancelLeaveListBinding
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveDetailActivity
import com.obladex.hcmv3.leave.ui.adapter.CancelLeaveListRecyclerAdapter
import com.obladex.hcmv3.leave.ui.model.CancelLeaveListViewModel
import com.obladex.hcmv3.leave.ui.model.CancelLeaveListViewModelFactory
import com.obladex.hcmv3.leave.ui.model.CancelLeaveModel

import java.io.Serializable

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class CancelLeaveListFragment : Fragment(), DIAware, ApiResultListener {
    override val di: DI by closestDI()
    private val factory: CancelLeaveListViewModelFactory by instance()
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Assigned in onAttach to the host context; it is nullable, so onSuccess calls it with a safe
     * call.
     */
    private var updadeViewPager: UpdadeViewPager? = null
    /**
     * Created in onStarted; onSuccess and onFailure dismiss it with !!, so they assume onStarted
     * ran first.
     */
    private var pDialog: Dialog? = null
    private lateinit var viewModel: CancelLeaveListViewModel

    interface UpdadeViewPager {
        fun updateData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding: FragmentCancelLeaveListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_leave_list, container, false)
        // Scoped to this fragment, so the same view model instance is returned for this fragment
        // across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(CancelLeaveListViewModel::class.java)
        binding.viewmodel = viewModel
        binding.model = viewModel.cancelLeaveListUIModel
        // Lets bound observable data refresh on its own while the fragment's lifecycle is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments must be set or !! throws; a missing year or leaveTypeCode becomes 0, and a
        // missing type becomes null.
        viewModel.selectedYEAR = arguments!!.getInt("year", 0)
        viewModel.selectedLeaveTypeCode = arguments!!.getInt("leaveTypeCode", 0)
        viewModel.type = arguments!!.getString("type")
        // Registered before setUI starts the fetch, so that request's callbacks reach this
        // fragment.
        viewModel.apiResultListener = this
        setUI()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UpdadeViewPager){
            updadeViewPager = context
        } else{
            throw RuntimeException("$context must implement OnChildFragmentToActivityInteractionListener")
        }
    }

    private fun setUI() {
        // view is non-null here because this runs from onActivityCreated, after onCreateView
        // returned the root.
        val recyclerView: RecyclerView = view!!.findViewById(R.id.leaveList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = viewModel.getCancelLeaveListRecyclerAdapter()
        // Null items are ignored; both delete callbacks open the same confirm dialog for the
        // request ID, and both detail callbacks open CancelLeaveDetailActivity with request code
        // 1.
        viewModel.getCancelLeaveListRecyclerAdapter().setOnItemClickListener(object : CancelLeaveListRecyclerAdapter.OnItemClickListener {
            override fun onItemDeleteClick(statusModel: CancelLeaveModel?, view:View) {
                if (statusModel != null) {
                    viewModel.showCancelLeaveConfirmDialog(statusModel.requestID, view)
                }
            }

            override fun onItemDetailClick(statusModel: CancelLeaveModel?) {
                if (statusModel != null) {
                    val myIntent = Intent(activity, CancelLeaveDetailActivity::class.java)
                    // The cast throws ClassCastException if the model is not Serializable.
                    myIntent.putExtra("cancelLeaveModel", statusModel as Serializable)
                    startActivityForResult(myIntent, 1)
                }
            }

            override fun onHrItemDetailClick(statusModel: CancelLeaveModel?) {
                if (statusModel != null) {
                    val myIntent = Intent(activity, CancelLeaveDetailActivity::class.java)
                    myIntent.putExtra("cancelLeaveModel", statusModel as Serializable)
                    startActivityForResult(myIntent, 1)
                }
            }

            override fun onHrItemDeleteClick(statusModel: CancelLeaveModel?, view:View) {
                if (statusModel != null) {
                    viewModel.showCancelLeaveConfirmDialog(statusModel.requestID, view)
                }
            }
        })
        // Runs after the adapter and listener are in place, so loaded rows have somewhere to
        // appear.
        viewModel.fetchLeaveRecords()
    }

    override fun onStarted() {
        pDialog = HCMProgressDialog.creator(context!!)
        pDialog!!.show()
    }

    override fun onSuccess(data: Map<String, String>) {
        // A missing "api" key becomes the string "null", so no refresh happens then.
        if (data["api"].toString() == "cancelLeaveRecords") {
            updadeViewPager?.updateData()
        }
        pDialog!!.dismiss()
    }

    override fun onFailure(display: Boolean, message: String) {
        if (display)
            // Shows a warning-kind toast tinted with customColor1; parseColor throws
            // IllegalArgumentException if that string is not a valid colour.
            toast(activity!!, message, "w",
                Color.parseColor(authDataHandler.customColor1))
        pDialog!!.dismiss()
    }

    override fun onFailureWithUpdate(data: Map<String, String>) {
        TODO("Not yet implemented")
    }
}
