/*
 * Lists the leave entries handed over in the fragment arguments for a year and month, and opens a
 * detail screen for a tapped entry. onCreateView inflates the layout and reads "year", "month" and
 * the "objectList" entries from the arguments. onActivityCreated runs afterwards and calls setUI,
 * which builds the adapter and wires its click listener. setUI then feeds the entries to the
 * adapter and shows or hides the empty-state text. That order matters, because setUI reads the
 * list and the view, which are set only once onCreateView has run.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.activity.TeamLeaveSummaryListDetailActivity
import com.obladex.hcmv3.leave.ui.adapter.TeamLeaveSummaryListRecyclerAdapter
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryCalenderModel
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.util.ArrayList

class TeamLeaveSummaryListFragment : Fragment(),DIAware {

    override val di by closestDI()
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Created in setUI; the !! uses after that point rely on setUI having run.
     */
    private var teamLeaveSummaryListRecyclerAdapter : TeamLeaveSummaryListRecyclerAdapter? = null
    private var year: Int? = null
    private var month: Int? = null
    /**
     * Starts empty and is replaced by the list from the arguments in onCreateView.
     */
    private var listOfLeaveItem : ArrayList<TeamLeaveSummaryCalenderModel> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUI()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_team_leave_summary_list, container, false)
        year = arguments!!.getInt("year")
        // Stored zero-based, so a month argument of 3 becomes 2, and a missing key gives 0 - 1 =
        // -1.
        month = arguments!!.getInt("month") - 1
        // The unchecked cast to a non-null list throws if "objectList" is missing, or if it holds
        // another type when the value is used.
        listOfLeaveItem = arguments!!.getSerializable("objectList") as ArrayList<TeamLeaveSummaryCalenderModel>

        return rootView
    }

    private fun setUI(){
        // context!! requires the fragment to be attached, which holds during onActivityCreated.
        teamLeaveSummaryListRecyclerAdapter = TeamLeaveSummaryListRecyclerAdapter(context!!)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.itemList)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true);
        recyclerView.adapter = teamLeaveSummaryListRecyclerAdapter

        teamLeaveSummaryListRecyclerAdapter!!.setOnItemClickListener(object : TeamLeaveSummaryListRecyclerAdapter.OnItemClickListener {
            // Null items are ignored; otherwise the tapped entry is sent as the "itemModel" extra
            // to the detail activity.
            override fun onItemClick(pojo: TeamLeaveSummaryCalenderModel?) {
                if (pojo != null) {
                    val pushTeamMemberLeaveDetailNote = Intent(context, TeamLeaveSummaryListDetailActivity::class.java);
                    pushTeamMemberLeaveDetailNote.putExtra("itemModel", pojo);
                    startActivity(pushTeamMemberLeaveDetailNote)
                }
            }
        })

        // The adapter receives the same list instance that was read from the arguments.
        teamLeaveSummaryListRecyclerAdapter!!.setTeamSummaryLeavesList( listOfLeaveItem, context!!)

        // The result-status text is shown only when there are no entries, as an empty-state
        // message.
        if(listOfLeaveItem.size > 0){
            view!!.findViewById<TextView>(R.id.txtTlslResultStatus).visibility = View.GONE
        }
        else{
            view!!.findViewById<TextView>(R.id.txtTlslResultStatus).visibility = View.VISIBLE
        }
    }

}
