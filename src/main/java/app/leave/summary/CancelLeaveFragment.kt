/*
 * Shows a fragment-scoped list of leave records that can be edited or cancelled, backed by
 * TypePickerViewModel and its pickerAdapter. The host activity must implement
 * ChildInteractionListener, which receives record selections and the notice that a cancel
 * finished. onViewCreated copies the arguments into the view model. Adapter clicks then travel
 * through LeaveRecordListener into the view model, which reports back through the
 * ProfileActionCallback methods here. refresh opens a loading dialog, and setFlag, setItems and
 * updateItems each close it.
 */
package app.leave.summary

import android.app.Dialog
import android.content.Context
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
import app.databinding2.ListBinding
import app.leave.viewmodel.TypePickerViewModelFactory
import app.leave.viewmodel.FetchRecordsCallback
import app.leave.viewmodel.LeaveTypeItem
import app.leave.viewmodel.TypePickerViewModel
import app.prefs.AuthDataHandler
import app.util.LoadingDialog
import app.util.showStatusToast
import adapters.LeaveCancelAdapter
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap

class CancelLeaveFragment : Fragment(), DIAware, ProfileActionCallback {

    override val di by closestDI()

    interface ChildInteractionListener {
        fun onRecordSelected(item: LeaveTypeItem)
        fun onCancelComplete()
    }

    lateinit var viewModel: TypePickerViewModel

    private lateinit var binding: ListBinding


    private val factory: TypePickerViewModelFactory by instance()
    private val authDataHandler: AuthDataHandler by instance()

    var listener: ChildInteractionListener? = null
    private var progressDialog: Dialog? = null
    private var recordListener: LeaveRecordListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ChildInteractionListener fails here at attach time,
        // before any view is built, rather than later on a null listener.
        listener = context as? ChildInteractionListener
            ?: throw RuntimeException("$context must implement OnChildFragmentToActivityInteractionListener")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_leave_list, viewGroup, false)

        // Scoped to this fragment's own store, so the view model and its adapter outlive the view
        // across configuration changes; that is why onDestroyView detaches the listener.
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[TypePickerViewModel::class.java]
        binding.setItem(viewModel.selection)
        binding.lifecycleOwner = this@CancelLeaveFragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing int keys fall back to 0 and a missing "type" leaves selectedTypeName null;
        // requireArguments throws if the fragment was created without arguments.
        viewModel.selectedTypeId = requireArguments().getInt("year", 0)
        viewModel.selectedTab = requireArguments().getInt("leaveTypeCode", 0)
        viewModel.selectedTypeName = requireArguments().getString("type")
        viewModel.listener = this@CancelLeaveFragment
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = viewModel.pickerAdapter
        }
        // This listener is set on the view model's adapter and holds this fragment, until this
        // view is destroyed.
        val newRecordListener = LeaveRecordListener(this@CancelLeaveFragment)
        recordListener = newRecordListener
        viewModel.pickerAdapter.listener = newRecordListener

        viewModel.authSettings.observe(FetchRecordsCallback(viewModel))
    }

    override fun onDestroyView() {
        // The identity check clears only the listener this view installed, so a listener set
        // meanwhile by a newer view is kept.
        if (viewModel.pickerAdapter.listener === recordListener) viewModel.pickerAdapter.listener = null
        recordListener = null
        super.onDestroyView()
    }


    override fun setFlag(message: String, z: Boolean) {
        if (z) showStatusToast(requireActivity(), message, "w", Color.parseColor(authDataHandler.primaryColor))
        progressDialog?.dismiss()
    }

    override fun setItems(hashMap: Map<*, *>) {
        progressDialog?.dismiss()
    }

    override fun updateItems(hashMap: Map<*, *>) {
        // Only a result tagged cancelLeaveRecords shows the success toast and tells the host; a
        // missing key becomes the string "null" and matches nothing. Any other result just closes
        // the loading dialog.
        if (hashMap["api"].toString() == "cancelLeaveRecords") {
            showStatusToast(requireActivity(),hashMap["message"].toString(),"s", Color.parseColor(authDataHandler.primaryColor))
            listener?.onCancelComplete()
        }
        progressDialog?.dismiss()
    }

    override fun refresh() {
        // Kept in progressDialog so that the result callbacks above can dismiss it.
        progressDialog = LoadingDialog.Creator.createAndShow(requireContext())
        progressDialog?.show()
    }
}
