/*
 * Shows one list page of TransactionFragment: the "type" argument picks the title and which of the
 * view model's adapters the RecyclerView uses. The adapters live in the activity-scoped
 * PayslipViewModel, so the lists are filled and updated there.
 */
package app.transactions

import app.databinding.TransactionListBinding
import androidx.databinding.DataBindingUtil
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.payslip.viewmodel.PayslipViewModel

class TransactionListFragment() : Fragment() {

    /** TransactionFragment's page; the system rebuilds it (a turn, a restore) with the no-argument constructor, and it then reads the activity's view model. */
    constructor(viewModel: PayslipViewModel, context: Context) : this() { this.viewModel = viewModel }

    private lateinit var viewModel: PayslipViewModel

    private lateinit var binding: TransactionListBinding

    private var type: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.deduction_fragment_layout, container, false)
        // requireArguments throws IllegalStateException when no arguments are set; arguments
        // survive recreation, so a restored page keeps its type.
        type = requireArguments().getString("type")
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::viewModel.isInitialized) viewModel = ViewModelProvider(requireActivity())[PayslipViewModel::class.java]

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // Declares the RecyclerView's size independent of its adapter's contents, so item changes
        // do not re-layout the list view itself.
        binding.recyclerView.setHasFixedSize(true)

        // Only "Income" and "Deduction" are handled; any other or missing type leaves the title
        // and adapter unset.
        when (type) {
            "Income" -> {
                binding.titleView.text = requireContext().resources.getText(R.string.label_income)

                binding.recyclerView.adapter = viewModel.incomeAdapter
            }
            "Deduction" -> {
                binding.titleView.text = requireContext().resources.getText(R.string.label_deduction)

                binding.recyclerView.adapter = viewModel.deductionAdapter
            }
        }
    }
}
