/*
 * Shows a list of WorkflowModel entries as single-line text rows and reports which entry the user
 * taps. setWorkflowList replaces the whole list and redraws it. onBindViewHolder fills each row by
 * position, stores the bound model on the holder, and attaches a click handler that passes that
 * model to the listener set through setOnItemClickListener. Until a listener is set, taps are not
 * reported.
 */
package com.obladex.hcmv3.claim.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.claim.ui.model.WorkflowModel
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.capitalizeString
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class WorkflowRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {
    /**
     * Resolves the DI container nearest to the constructor context; the instance() delegates in
     * this class draw from it.
     */
    override val di: DI by closestDI(context)
    private var context: Context = context
    private val authDataHandler: AuthDataHandler by instance()
    private var listOfWorkflowModel: List<WorkflowModel> = listOf()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_covering_person, parent, false)
        return WorkflowViewHolder(
            view
        )
    }

    /**
     * Rows are bound by index into the current list, so position must lie in 0 until
     * getItemCount(). The model is stored on the holder so the click handler reads the holder's
     * current item rather than a captured position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder: WorkflowViewHolder =
            viewHolder as WorkflowViewHolder
        itemViewHolder.bindView(listOfWorkflowModel[position])
        itemViewHolder.mCurrentPojo = listOfWorkflowModel[position]

        itemViewHolder.itemView.setOnClickListener(View.OnClickListener {
            // Every row is rebound before the listener runs, so each tap redraws the whole list.
            notifyDataSetChanged()
            if (mOnItemClickListener != null && itemViewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(itemViewHolder.mCurrentPojo)
            }
        })
    }

    override fun getItemCount(): Int {
        return listOfWorkflowModel.size
    }

    fun setWorkflowList(listOfWorkflow: List<WorkflowModel>, context: Context) {
        this.listOfWorkflowModel = listOfWorkflow
        this.context = context
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    class WorkflowViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: WorkflowModel? = null

        fun bindView(workflowModelModel: WorkflowModel?) {
            // A null model or a null displayName throws NullPointerException here, so every list
            // entry needs a display name.
            itemView.findViewById<android.widget.TextView>(R.id.txtRCoverPerson).text = capitalizeString(workflowModelModel?.displayName!!)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(pojo: WorkflowModel?)
    }
}
