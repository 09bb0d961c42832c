/*
 * Shows capture types as tappable rows in a RecyclerView and highlights one selected row. The
 * adapter keeps a selected index where -1 means nothing is chosen, and in that case row 0 is drawn
 * highlighted. A tap stores the tapped position, rebinds all rows, then passes that row's
 * CaptureType to the listener. setCaptureTypeList replaces the list, context and selection
 * together and redraws. Row colors come from AuthDataHandler, resolved through Kodein from the
 * context given at construction.
 */
package com.obladex.hcmv3.time.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getBackCardViewRoundCornerDrawablePlain
import com.obladex.hcmv3.time.R
import com.obladex.hcmv3.time.ui.model.CaptureType
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class CaptureTypeListRecyclerAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DIAware {

    // Held per adapter instance, so setting it on one adapter does not affect any other.
    private var mOnItemClickListener: OnItemClickListener? = null

    private var listOfCaptureType: List<CaptureType> = emptyList()
    /**
     * The delegate takes the constructor's context when the adapter is built, so a later context
     * passed to setCaptureTypeList does not change which DI container is used.
     */
    override val di by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()
    /**
     * Selected row position. -1 is the default state: with three rows, row 0 is highlighted and
     * rows 1 and 2 are plain.
     */
    private var index : Int = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_capture_type, parent, false)
        return LeaveTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfCaptureType.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LeaveTypeViewHolder).bindView(listOfCaptureType[position])
        viewHolder.mCurrentPojo = listOfCaptureType[position]

        // The click handler keeps the position from this bind. notifyDataSetChanged rebinds every
        // visible row, which clears the old highlight and draws the new one.
        viewHolder.itemView.setOnClickListener{
            index = position
            notifyDataSetChanged()
            // No callback is made until a listener is set.
            if (mOnItemClickListener != null && viewHolder.mCurrentPojo != null) {
                mOnItemClickListener!!.onItemClick(viewHolder.mCurrentPojo)
            }
        }

        // Every branch sets both the background and the text color. Recycled row views would
        // otherwise keep the styling of the row they last showed.
        if (index == -1){
            if (position==0) {
                viewHolder.itemView.mainLayout.background = getBackCardViewRoundCornerDrawablePlain(
                    Color.parseColor(authDataHandler.customColor4),
                    Color.parseColor(authDataHandler.customColor4))
                viewHolder.itemView.textCaptureType.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
            }
            else{
                // A plain row has a customColor9 fill with the common_shadow edge and customColor1
                // text. A highlighted row uses customColor4 for both fill and edge, with
                // primary_text.
                viewHolder.itemView.mainLayout.background = getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.customColor9),
                    ContextCompat.getColor(context,com.obladex.hcmv3.auth.R.color.common_shadow))
                viewHolder.itemView.textCaptureType.setTextColor(Color.parseColor(authDataHandler.customColor1))
            }
        }
        else if (index == position) {
            viewHolder.itemView.mainLayout.background = getBackCardViewRoundCornerDrawablePlain(
                Color.parseColor(authDataHandler.customColor4),
                Color.parseColor(authDataHandler.customColor4))
            viewHolder.itemView.textCaptureType.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
        }else{
            viewHolder.itemView.mainLayout.background = getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.customColor9),
                ContextCompat.getColor(context,com.obladex.hcmv3.auth.R.color.common_shadow))
            viewHolder.itemView.textCaptureType.setTextColor(Color.parseColor(authDataHandler.customColor1))
        }
    }

    /**
     * selectPosition is stored unchecked. -1 restores the row 0 default, and a value past the end,
     * such as 5 for three rows, matches no position, so every row is plain.
     */
    fun setCaptureTypeList(captureTypes: List<CaptureType>, context: Context, selectPosition: Int) {
        this.listOfCaptureType = captureTypes
        this.context = context
        this.index = selectPosition
        notifyDataSetChanged()
    }

    class LeaveTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCurrentPojo: CaptureType? = null

        fun bindView(captureTypeModel: CaptureType?) {

            // A null model sets null text, which leaves the label empty.
            itemView.textCaptureType.text = captureTypeModel?.captureTypeName

        }

    }

    interface OnItemClickListener {
        fun onItemClick(pojo: CaptureType?)
    }

    /**
     * Held per adapter instance, so setting it replaces the listener for this adapter only;
     * null stops click callbacks.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

}

// The views of list_item_capture_type this adapter reaches from a row's view, looked up by id.
private val View.mainLayout: android.widget.RelativeLayout get() = findViewById(R.id.mainLayout)
/**
 * Each access runs findViewById again; nothing is cached.
 */
private val View.textCaptureType: android.widget.TextView get() = findViewById(R.id.textCaptureType)
