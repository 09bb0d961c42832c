/*
 * Lists the scheduled programs from the "objectList" argument and forwards taps to the host
 * activity. onAttach requires the host context to implement ProgramClickListener and throws
 * otherwise. onCreateView reads the list, attaches a ScheduledProgramAdapter and sets a click
 * handler that passes non-null items on to the host. onActivityCreated gives the list to the
 * adapter and refreshes it.
 */
package ralberia

import app.list2.ScheduledProgramAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obladex.hcmv3.R
import app.attendance.ProgramData
import app.binding.list.RecyclerTextBinding

class ScheduledProgramsFragment : Fragment()  {

    lateinit var binding: RecyclerTextBinding
    lateinit var adapter: ScheduledProgramAdapter
    var scheduledPrograms = ArrayList<ProgramData?>()
    /**
     * Holds the host activity once onAttach succeeds; it is null before that.
     */
    var listener: ProgramClickListener?=null

    /**
     * Implemented by any activity that hosts this fragment, since onAttach enforces it.
     */
    interface ProgramClickListener {
        fun onProgramSelected(item: ProgramData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement ProgramClickListener fails at once with a
        // RuntimeException.
        if (context !is ProgramClickListener) {
            throw RuntimeException(context.toString() + " must implement OnChildFragmentToActivityInteractionListener")
        } else {
            listener = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scheduled, container, false)
        //Map values
        scheduledPrograms =
            requireArguments().getSerializable("objectList") as ArrayList<ProgramData?>

        //init
        adapter = ScheduledProgramAdapter(requireContext())
            //Fill recycler
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference selects the fragment's field, not the RecyclerView's own
            // adapter property.
            adapter = this@ScheduledProgramsFragment.adapter
        }
        adapter.listener = object : ScheduledProgramAdapter.OnItemClickListener{
            override fun onItemClick(item: ProgramData?) {
                // Null items are dropped, and nothing is sent if no listener is set.
                item?.let { listener?.onProgramSelected(it) }
            }
        }
        // The title text is shown only when the list has no entries, null entries included.
        if(scheduledPrograms.size>0) {
            binding.titleText.visibility=View.GONE
        }else{
            binding.titleText.visibility=View.VISIBLE
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context  = requireContext()

        //Set items
        adapter.apply {
            // Rows appear only after this assignment and refresh, not when the adapter is created.
            this.items = scheduledPrograms
            this.context = context
            notifyDataSetChanged()
        }

    }

}
