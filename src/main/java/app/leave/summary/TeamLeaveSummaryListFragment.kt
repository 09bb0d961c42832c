/*
 * Shows a team leave summary list taken from the fragment arguments. onCreateView inflates the
 * layout and reads the "objectList" argument. onActivityCreated, which runs after it, builds the
 * adapter and layout manager, hands the list to the adapter, attaches
 * LeaveSummaryItemClickListener so taps open the detail screen, and toggles the empty-state text.
 * The arguments must be set before the fragment is shown.
 */
package app.leave.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.TeamLeaveSummaryAdapter
import app.databinding2.FragmentTeamLeaveSummaryListBinding
import com.obladex.hcmv3.R
import app.leave.viewmodel.TeamLeaveSummaryCalenderModel
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

class TeamLeaveSummaryListFragment: Fragment(), DIAware {
    override val di by closestDI()

    private lateinit var binding: FragmentTeamLeaveSummaryListBinding
    private lateinit var adapter: TeamLeaveSummaryAdapter
    private var list:ArrayList<TeamLeaveSummaryCalenderModel?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_team_leave_summary_list, container, false)


        // requireArguments throws IllegalStateException when no Bundle was set, and getInt returns
        // 0 for a missing key.
        val month = requireArguments().getInt("month")
        val year = requireArguments().getInt("year")

        // The cast is unchecked. A missing "objectList" key gives null, and casting null to this
        // non-null type throws.
        list = requireArguments().getSerializable("objectList") as ArrayList<TeamLeaveSummaryCalenderModel?>

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = TeamLeaveSummaryAdapter(requireContext())
        val mManager = LinearLayoutManager(context)
        val mRecyclerView = binding.recyclerView
        mRecyclerView.layoutManager = mManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = adapter


        adapter.clickListener = LeaveSummaryItemClickListener(this)

        // The adapter is given this list object itself and is then told to redraw all rows.
        adapter.reports = list
        adapter.context = requireContext()
        adapter.notifyDataSetChanged()

        // The text is only shown when there is nothing to list
        if(list.size>0){
            binding.titleText.visibility = View.GONE
        }else{
            binding.titleText.visibility = View.VISIBLE
        }

    }

}
