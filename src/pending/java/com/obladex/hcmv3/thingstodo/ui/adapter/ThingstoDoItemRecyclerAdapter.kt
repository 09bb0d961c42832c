/*
 * Shows a list of pending-request groups, each with a title and a count. For two specific
 * module/object pairs, a row also holds a nested vertical list of request items built from that
 * row's JSON children. Tapping a row's title stores its position in selectedPosition and redraws
 * every row, so only that row shows its nested list and, while more records exist, a load-more
 * label. Taps and swipes inside a nested list are passed up through the outer listener together
 * with the outer row position. Nothing appears until setLeaveTypeList supplies the group list, and
 * each bind rebuilds the row's colors, handlers and nested adapter.
 */
package com.obladex.hcmv3.thingstodo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getBackTopRightBotRightRoundCornerDrawablePlain
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestItemModel
import com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestItemModel
import com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoItemModel
import com.obladex.hcmv3.thingstodo.utils.SwipeToDeleteCallback
import com.obladex.hcmv3.thingstodo.utils.SwipeToDeleteReimbursementCallback

import java.text.DecimalFormat

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Dependencies come from the closest Kodein DI container reachable from the given context.
 * authDataHandler is resolved by a delegate, and its first use here is the first bind reading a
 * custom color.
 */
class ThingstoDoItemRecyclerAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Recreated on every bind of a leave row, so it refers only to the nested adapter of the leave
     * row bound most recently.
     */
    private var adapterLeaveRequestItems: LeaveRequestItemRecyclerAdapter? = null
    /**
     * Recreated on every bind of a reimbursement row, so it refers only to the nested adapter of
     * the reimbursement row bound most recently.
     */
    private var adapterReimbursementRequestItems: ReimbursementRequestRequestItemRecyclerAdapter? = null
    private var context: Context = context
    /**
     * Replaced by reference in setLeaveTypeList, not copied. Its size drives getItemCount, and
     * every bind indexes into it by position.
     */
    private var listThingsToDoItem: ArrayList<ThingsToDoItemModel> = ArrayList()
    /**
     * One list serves all leave rows: each leave bind clears it and refills it from that row's
     * children, then hands it to the new nested adapter.
     */
    private val leaveRequestItemList: ArrayList<LeaveRequestItemModel> = ArrayList()
    /**
     * Follows the same sharing rule as the leave list, for reimbursement rows.
     */
    private val reimbursementRequestItemList: ArrayList<ReimbursementRequestItemModel> = ArrayList()
    /**
     * -1 means no row is expanded; otherwise it is the position of the one row whose nested list
     * is shown. Only a title tap sets it. Nothing here resets it, and tapping the expanded row
     * again leaves it expanded.
     */
    private var selectedPosition = -1

    /**
     * Held per adapter instance, so setting it on one adapter does not affect any other.
     */
    private var mOnItemClickListener: OnItemClickListener? = null


    /**
     * Every row uses the same layout and holder type, which matches the single view type reported
     * by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_things_to_do, parent, false)
        return ThingsToDoItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listThingsToDoItem.size
    }

    /**
     * Binding does all the row work: labels, colors, click handlers, the nested list for known
     * module/object pairs, and the expanded or collapsed look.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders are kept out of the recycled pool, so a holder set up with one row's nested
        // adapter and listeners is not handed to a different row during scrolling.
        viewHolder.setIsRecyclable(false)
        val thingsToDoItemViewHolder = viewHolder as ThingsToDoItemViewHolder
        with(thingsToDoItemViewHolder) {
            bindView(listThingsToDoItem[position])

            // Stored after bindView so the click handlers below can check it is non-null before
            // forwarding.
            mCurrentPojo = listThingsToDoItem[position]

            // parseColor throws IllegalArgumentException if the stored custom color string is not
            // a valid color, so a bad value makes the bind fail.
            itemView.findViewById<TextView>(R.id.loadMore).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))

            itemView.findViewById<TextView>(R.id.requestType).setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))


            // The lambdas capture this bind's position. notifyDataSetChanged rebinds every row, so
            // each row recomputes its look from the new selectedPosition. Example: with
            // selectedPosition at -1, tapping the title of row 3 sets it to 3, and after rebinding
            // only row 3 shows its nested list.
            itemView.findViewById<TextView>(R.id.requestType).setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
            }
            // Passes the row model, its nextBatch value and its position, so the listener knows
            // which group and batch were asked for. Nothing happens if no listener was set.
            itemView.findViewById<TextView>(R.id.loadMore).setOnClickListener {


                if (mOnItemClickListener != null && mCurrentPojo != null) {
                    mOnItemClickListener!!.onLoadMoreClick(mCurrentPojo, listThingsToDoItem[position].nextBatch, position)
                }
            }


            // Read once here and used by whichever branch below builds the nested list. Rows with
            // other module/object pairs ignore it.
            val childArrayTemp = listThingsToDoItem[position].childArray

            // Only moduleId 2 with objectId 20 builds leave items, and only moduleId 14 with
            // objectId 192 builds reimbursement items. Any other pair leaves the nested list
            // without an adapter set here.
            if (listThingsToDoItem[position].moduleId == 2) {
                when (listThingsToDoItem[position].objectId) {
                    20 -> {

                        leaveRequestItemList.clear()
                        val recyclerView: RecyclerView
                        val layoutManagerTemp: RecyclerView.LayoutManager
                        val leaveItemClickListener = LeaveRequestItemRecyclerAdapter.mOnItemClickListener

                        // A new nested adapter is made on every bind of this row, so anything the
                        // previous one held is dropped.
                        adapterLeaveRequestItems = LeaveRequestItemRecyclerAdapter(context)

                        val adapterLeaveRequestItems: LeaveRequestItemRecyclerAdapter = adapterLeaveRequestItems!!

                        // Keep the parent list from taking over touches meant for the nested list
                        itemView.findViewById<RecyclerView>(R.id.childRecycleView).setOnTouchListener { v, event ->
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            false
                        }

                        recyclerView = itemView.findViewById(R.id.childRecycleView)
                        layoutManagerTemp = LinearLayoutManager(itemView.findViewById<RecyclerView>(R.id.childRecycleView).context, LinearLayoutManager.VERTICAL, false)


                        recyclerView.layoutManager = layoutManagerTemp
                        recyclerView.adapter = adapterLeaveRequestItems

                        // Swipes on nested rows go to a callback built around this nested adapter.
                        // The adapter's onItemSwipeClick, set below, then reports them upward.
                        val swipeToDeleteCallback = SwipeToDeleteCallback(adapterLeaveRequestItems)
                        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
                        itemTouchHelper.attachToRecyclerView(itemView.findViewById(R.id.childRecycleView))


                        recyclerView.isEnabled = false


                        // Each child object is read with strict getters, so every child must carry
                        // all ten keys with the expected types. nextLevelApprovers is kept as the
                        // array's JSON text, and module 2 and object 20 are written into each
                        // model explicitly.
                        for (x in 0 until childArrayTemp.length()) {
                            val jObjChild = childArrayTemp.getJSONObject(x)

                            val tempChild = jObjChild.getString("requestForm")
                            val requestId = jObjChild.getInt("requestId")
                            val requestQDetailId = jObjChild.getInt("requestQDetailId")
                            val requestedDate = jObjChild.getString("requestedDate")
                            val displayName = jObjChild.getString("displayName")
                            val employeeCode = jObjChild.getInt("employeeCode")
                            val nextLevelApprovers = jObjChild.getJSONArray("nextLevelApprovers").toString()
                            val skipped = jObjChild.getBoolean("skipped")
                            val levelAfterSkipped = jObjChild.getInt("levelAfterSkipped")
                            val imageUrl = jObjChild.getString("imageUrl")

                            val enuLeaveRequestItem = LeaveRequestItemModel(requestId, requestQDetailId, requestedDate, displayName,
                                    employeeCode, tempChild,2,20, nextLevelApprovers,skipped,levelAfterSkipped, imageUrl)
                            leaveRequestItemList.add(enuLeaveRequestItem)

                        }

                        // Hands over the shared list along with the context last given to
                        // setLeaveTypeList.
                        adapterLeaveRequestItems.setLeaveTypeList(leaveRequestItemList, context)
                        adapterLeaveRequestItems.setOnItemClickListener(object : LeaveRequestItemRecyclerAdapter.OnItemClickListener {
                            // Forwards a tap on a nested row with both the outer position captured
                            // at bind time and the nested position.
                            override fun onItemClick(pojo: LeaveRequestItemModel?, positionChild: Int) {

                                if (pojo != null && mOnItemClickListener != null && mCurrentPojo != null ) {
                                    mOnItemClickListener!!.onLeaveItemClick(pojo, position, positionChild)
                                }
                            }

                            // A swipe report carries the outer row model as well as the swiped
                            // child and the direction, so the listener can update both.
                            override fun onItemSwipeClick(pojo: LeaveRequestItemModel?, direction: Int, positionChild: Int) {

                                if (pojo != null && mOnItemClickListener != null && mCurrentPojo != null ) {
                                    mOnItemClickListener!!.onItemLeaveSwipClick(mCurrentPojo,pojo, direction,position, positionChild)
                                }
                            }

                        })
                    }
                }//END SWITCH OBJECT ID (MODULE ID 2)

            }   else if (listThingsToDoItem[position].moduleId == 14) {
                when (listThingsToDoItem[position].objectId) {
                    192 -> {

                        // Mirrors the leave branch for reimbursement children, using the
                        // reimbursement list, adapter and swipe callback instead.
                        reimbursementRequestItemList.clear()
                        val recyclerView: RecyclerView
                        val layoutManagerTemp: RecyclerView.LayoutManager
                        val reimbursementItemClickListener = ReimbursementRequestRequestItemRecyclerAdapter.mOnItemClickListener

                        adapterReimbursementRequestItems = ReimbursementRequestRequestItemRecyclerAdapter(context)

                        val adapterReimbursementRequestItems: ReimbursementRequestRequestItemRecyclerAdapter = adapterReimbursementRequestItems!!

                        // Keep the parent list from taking over touches meant for the nested list
                        itemView.findViewById<RecyclerView>(R.id.childRecycleView).setOnTouchListener { v, event ->
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            false
                        }

                        recyclerView = itemView.findViewById(R.id.childRecycleView)
                        layoutManagerTemp = LinearLayoutManager(itemView.findViewById<RecyclerView>(R.id.childRecycleView).context, LinearLayoutManager.VERTICAL, false)


                        recyclerView.layoutManager = layoutManagerTemp
                        recyclerView.adapter = adapterReimbursementRequestItems

                        val swipeToDeleteCallback = SwipeToDeleteReimbursementCallback(adapterReimbursementRequestItems)
                        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
                        itemTouchHelper.attachToRecyclerView(itemView.findViewById(R.id.childRecycleView))


                        recyclerView.isEnabled = false


                        // Reads the same ten keys as the leave branch, and stores module 14 and
                        // object 192 in each model.
                        for (x in 0 until childArrayTemp.length()) {
                            val jObjChild = childArrayTemp.getJSONObject(x)

                            val tempChild = jObjChild.getString("requestForm")
                            val requestId = jObjChild.getInt("requestId")
                            val requestQDetailId = jObjChild.getInt("requestQDetailId")
                            val requestedDate = jObjChild.getString("requestedDate")
                            val displayName = jObjChild.getString("displayName")
                            val employeeCode = jObjChild.getInt("employeeCode")
                            val nextLevelApprovers = jObjChild.getJSONArray("nextLevelApprovers").toString()
                            val skipped = jObjChild.getBoolean("skipped")
                            val levelAfterSkipped = jObjChild.getInt("levelAfterSkipped")
                            val imageUrl = jObjChild.getString("imageUrl")

                            val enuReimbursementRequestItem = ReimbursementRequestItemModel(requestId, requestQDetailId, requestedDate, displayName,
                                    employeeCode, tempChild,14,192, nextLevelApprovers,skipped,levelAfterSkipped, imageUrl)
                            reimbursementRequestItemList.add(enuReimbursementRequestItem)

                        }

                        adapterReimbursementRequestItems.setReimbursementList(reimbursementRequestItemList, context)
                        adapterReimbursementRequestItems.setOnItemClickListener(object : ReimbursementRequestRequestItemRecyclerAdapter.OnItemClickListener {
                            override fun onItemClick(pojo: ReimbursementRequestItemModel?, positionChild: Int) {

                                if (pojo != null && mOnItemClickListener != null && mCurrentPojo != null ) {
                                    // Forwards a tap on a nested reimbursement row with the outer
                                    // position captured at bind time and the nested position.
                                    mOnItemClickListener!!.onReimbursementItemClick(pojo, position, positionChild)
                                }
                            }

                            override fun onItemSwipeClick(pojo: ReimbursementRequestItemModel?, direction: Int, positionChild: Int) {

                                if (pojo != null && mOnItemClickListener != null && mCurrentPojo != null ) {
                                    mOnItemClickListener!!.onItemReimbursementSwipClick(mCurrentPojo,pojo, direction,position, positionChild)
                                }
                            }

                        })
                    }
                }//END SWITCH OBJECT ID (MODULE ID 14)

            }



            // Three cases decide the row's look: nothing selected, this row selected, or another
            // row selected. Collapsed rows hide the nested list and give the count a rounded
            // background in custom color 4. The selected row drops that background and colors the
            // count with custom color 2.
            if (selectedPosition == -1) {
                itemView.findViewById<RecyclerView>(R.id.childRecycleView).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.typeCount).background = getBackTopRightBotRightRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor4()))

                itemView.findViewById<TextView>(R.id.typeCount).setTextColor(ContextCompat.getColor(context,com.obladex.hcmv3.auth.R.color.primary_text))

                    // All unselected
            } else if (position == selectedPosition) {
                itemView.findViewById<RecyclerView>(R.id.childRecycleView).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.typeCount).background = null

                itemView.findViewById<TextView>(R.id.typeCount).setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
                // In the selected branch the load-more label is only ever shown, never hidden. The
                // nothing-selected branch does not touch it at all.
                if (!listThingsToDoItem[position].isLastRecord) {
                    itemView.findViewById<TextView>(R.id.loadMore).visibility = View.VISIBLE
                }

            } else {
                // false selection
                itemView.findViewById<RecyclerView>(R.id.childRecycleView).visibility = View.GONE
                // Rows other than the selected one hide load-more explicitly, so it shows on at
                // most one row once a selection exists.
                itemView.findViewById<TextView>(R.id.loadMore).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.typeCount).background = getBackTopRightBotRightRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor4()))

                itemView.findViewById<TextView>(R.id.typeCount).setTextColor(ContextCompat.getColor(context,com.obladex.hcmv3.auth.R.color.primary_text))

            }

        }
    }

    /**
     * Despite its name, this sets the outer group list. The caller's list is kept by reference,
     * the context is also used for nested adapters and colors, and every row is redrawn.
     * selectedPosition is not changed, so the same position stays expanded after new data arrives.
     */
    fun setLeaveTypeList(listOfAttachments: ArrayList<ThingsToDoItemModel>, context: Context) {
        this.listThingsToDoItem = listOfAttachments
        this.context = context

        notifyDataSetChanged()
    }

    /**
     * Sets only the title and count text; everything else is set up by the outer adapter's
     * onBindViewHolder.
     */
    class ThingsToDoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by onBindViewHolder and read by the click and swipe handlers created there.
         */
        var mCurrentPojo: ThingsToDoItemModel? = null

        fun bindView(thingsToDoItemModel: ThingsToDoItemModel?) {

            itemView.findViewById<TextView>(R.id.requestType).text = thingsToDoItemModel?.objectName

            // The pattern "00" pads the count to at least two digits: 5 becomes "05", while 12
            // stays "12" and 123 stays "123".
            val df = DecimalFormat("00")
            val cc = df.format(thingsToDoItemModel?.count)
            itemView.findViewById<TextView>(R.id.typeCount).text = cc
        }

    }


    /**
     * Passing null stops all forwarding, since every handler checks the listener before calling
     * it.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        // This assigns this adapter's own field, so it affects no other instance of this adapter.
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Delegates to the default, which gives no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Delegates to the default, so every row has the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    // This is our Listener
    interface OnItemClickListener {
        /**
         * Implemented by whoever uses this adapter. In both swipe methods the first argument is
         * the outer group model and pojoMain is the swiped child, followed by direction, outer
         * position and nested position.
         */
        fun onLoadMoreClick(pojo: ThingsToDoItemModel?, batch: Int, position: Int)
        fun onLeaveItemClick(pojo: LeaveRequestItemModel?, position: Int, positionChild: Int)
        fun onReimbursementItemClick(pojo: ReimbursementRequestItemModel?, position: Int,positionChild: Int)
        fun onItemReimbursementSwipClick(pojo: ThingsToDoItemModel?,pojoMain: ReimbursementRequestItemModel?,direction:Int, position: Int,positionChild: Int)
        fun onItemLeaveSwipClick(pojo: ThingsToDoItemModel?,pojoMain: LeaveRequestItemModel?,direction:Int, position: Int,positionChild: Int)
    }


}
