/*
 * Shows the completed programs passed in the "objectList" argument as a vertical list, with an
 * empty-state text when there are none. onCreateView inflates the layout, reads the list, attaches
 * a CompletedProgramAdapter to the RecyclerView and sets a click handler that opens
 * TrainingProgramsDetailsActivity with the tapped item and the type "Completed". onActivityCreated
 * then gives the list to the adapter and refreshes it, so rows appear only after that step. The
 * arguments must be set before the view is created, since requireArguments throws without them.
 */
package ralberia

import app.list2.CompletedProgramAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obladex.hcmv3.R
import com.obladex.hcmv3.learning.ui.activity.TrainingProgramsDetailsActivity
import app.attendance.ProgramData
import app.binding.list.ListBindingBase

class CompletedProgramsFragment : Fragment()  {

    lateinit var binding: ListBindingBase
    lateinit var adapter: CompletedProgramAdapter
    /**
     * Starts empty and is replaced by the argument list in onCreateView.
     */
    var completedPrograms = ArrayList<ProgramData?>()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_completed, container, false)
        //Map values
        completedPrograms =
            requireArguments().getSerializable("objectList") as ArrayList<ProgramData?>

        //init
        adapter = CompletedProgramAdapter(requireContext())
            //Fill recycler
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference is needed because inside apply a bare adapter means the
            // RecyclerView's own property.
            adapter = this@CompletedProgramsFragment.adapter
        }
        adapter.listener = object : CompletedProgramAdapter.OnItemClickListener{
            override fun onItemClick(item: ProgramData?) {
                // Taps on null entries do nothing.
                if (item != null) {
                    val intent  = Intent(context, TrainingProgramsDetailsActivity::class.java)
                    intent.putExtra("programData",item)
                    intent.putExtra("programType", "Completed")
                    // Throws if the fragment is no longer attached to a context.
                    context!!.startActivity(intent)
                }
            }
        }
        // Null entries count toward size, so a list of one null still hides the empty text.
        if(completedPrograms.size>0) {
            binding.emptyText.visibility=View.GONE
            }else{
            binding.emptyText.visibility=View.VISIBLE
        }

        return binding.root
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context  = requireContext()

        //Set items
        adapter.apply {
            // The adapter gets its items here, not in its constructor.
            this.items = completedPrograms
            this.context = context
            notifyDataSetChanged()
        }

    }

}
