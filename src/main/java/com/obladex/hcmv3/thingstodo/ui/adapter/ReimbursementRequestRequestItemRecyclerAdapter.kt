/*
 * Displays reimbursement requests in a RecyclerView, one row per ReimbursementRequestItemModel.
 * Each row shows the requester name, the request date, the total amount read from the request's
 * JSON form, and a profile image loaded with Picasso. The theme color and the image URL parts come
 * from an AuthDataHandler that Kodein injects. A caller supplies the rows through
 * setReimbursementList and registers an OnItemClickListener. Taps on a row's detail icon and
 * swipes routed through approveRejectItem both reach that listener with the row's model and
 * position.
 */
package com.obladex.hcmv3.thingstodo.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestItemModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import org.json.JSONObject
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ReimbursementRequestRequestItemRecyclerAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {
    /**
     * Resolved from the constructor's context, so later changes to the context property do not
     * change which DI container is used.
     */
    override val di by closestDI(context)
    var context: Context = context
        private set

    interface OnItemClickListener {
        fun onItemClick(pojo: ReimbursementRequestItemModel?, positionChild: Int)
        fun onItemSwipeClick(pojo: ReimbursementRequestItemModel?, direction: Int, positionChild: Int)
    }


    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Holds the caller's list by reference, with no copy, so changes the caller makes to it show
     * up only after a notify call.
     */
    private var listReimbursementRequestItem: ArrayList<ReimbursementRequestItemModel> = ArrayList()

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_common_reimbursement_request, parent, false)
        return ReimbursementRequestItemViewHolder(v)
    }

    override fun getItemCount(): Int {
        return this.listReimbursementRequestItem.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ReimbursementRequestItemViewHolder
        val jToknenReimbursementRequestItem = listReimbursementRequestItem[position].requestForm
        var reimbursementRequestItemJsonForm = JSONObject(jToknenReimbursementRequestItem)

        //Additional Icon Set
        val btnView = viewHolder.itemView.findViewById<ImageView>(R.id.viewDetail)
        // Color.parseColor throws IllegalArgumentException if getCustomColor1 returns a string it
        // cannot parse, so a bad theme value fails every bind.
        ImageViewCompat.setImageTintList(
            btnView,
            ColorStateList.valueOf(Color.parseColor(authDataHandler.getCustomColor1()))
        )

        // The URL is content provider, then imageUrl with no separator, then "/" and the schema
        // code. The same drawable serves as both the placeholder and the error image, and fit()
        // scales the image to the view's size.
        val requestCreator = Picasso.get().load(
            authDataHandler.getContentProvider() + listReimbursementRequestItem[position].imageUrl + "/" + authDataHandler.getDBSchemaCode()
        ).placeholder(R.drawable.nav_profiile)
            .error(R.drawable.nav_profiile).fit()
        requestCreator.into(viewHolder.itemView.findViewById<CircleImageView>(R.id.profileImg))

        holder.bindView(listReimbursementRequestItem[position])
        holder.mCurrentPojo = listReimbursementRequestItem[position]

        // The listener captures the position from this bind but reads mCurrentPojo when tapped, so
        // both come from the latest bind of this holder.
        viewHolder.itemView.findViewById<ImageView>(R.id.viewDetail).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                if (mOnItemClickListener != null && holder.mCurrentPojo != null) {
                    mOnItemClickListener!!.onItemClick(holder.mCurrentPojo, position)
                }
            }
        })

        viewHolder.itemView.findViewById<TextView>(R.id.empName)
            .setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))

    }

    class ReimbursementRequestItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mCurrentPojo: ReimbursementRequestItemModel? = null
        fun bindView(reimbursementRequestItemModel: ReimbursementRequestItemModel?) {
            // The !! throws on a null model, and getString below throws JSONException if the form
            // has no TotalRequestAmount key.
            val reimbursementRequestItemModelJson = reimbursementRequestItemModel!!.requestForm
            val reimbursementRequestItemJsonForm = JSONObject(reimbursementRequestItemModelJson)
            itemView.findViewById<TextView>(R.id.empName).text = reimbursementRequestItemModel.displayName
            itemView.findViewById<TextView>(R.id.requestDate).text =
                getYYYYMMddddTHH(reimbursementRequestItemModel.requestedDate)
            itemView.findViewById<TextView>(R.id.total).text = reimbursementRequestItemJsonForm.getString("TotalRequestAmount")

        }
    }

    /**
     * Replaces the whole data set and redraws every row; the given list becomes the adapter's
     * backing list.
     */
    fun setReimbursementList(
        listOfAttachments: ArrayList<ReimbursementRequestItemModel>,
        context: Context
    ) {
        this.listReimbursementRequestItem = listOfAttachments
        this.context = context
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Passes direction through unchanged. It does nothing when no listener is set, and it throws
     * IndexOutOfBoundsException for a position outside the list.
     */
    fun approveRejectItem(position: Int, direction: Int) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener!!.onItemSwipeClick(
                listReimbursementRequestItem[position],
                direction,
                position
            )
        }
    }

    /**
     * Only one view type is ever reported, which is why onBindViewHolder can cast every holder to
     * ReimbursementRequestItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

}
