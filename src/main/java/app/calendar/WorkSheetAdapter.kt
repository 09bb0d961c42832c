/*
 * Binds a list of TimeSheetItemRequest rows to CartItemBinding views, showing start time, status
 * and end time, and styles a remark label from each row's remarks code and projectId. Colours come
 * from AuthDataHandler, resolved through Kodein from the constructor context. setData swaps in a
 * new list and context and then rebinds every row. Each row's two icons forward the item currently
 * held by the holder to listener. Rows with a positive projectId hide both icons, while all other
 * rows show them along with a mark label.
 */
package app.calendar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.cart.CartItemBinding
import app.comments.dialog.TimeSheetItemRequest
import app.prefs.AuthDataHandler
import java.util.ArrayList
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class WorkSheetAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DIAware {


    override val di by closestDI(context)

    private val authDataHandler: AuthDataHandler by instance()


    /**
     * setData assigns the caller's list object here, so the adapter reads that same list rather
     * than a copy.
     */
    var worksheets: ArrayList<TimeSheetItemRequest> = ArrayList()


    override fun getItemCount(): Int = worksheets.size


    /**
     * Every row reports the same id, -1.
     */
    override fun getItemId(position: Int): Long {
        return -1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val day = (holder as WorkSheetViewHolder)
        val dataSource = worksheets[position]

        with(day.binding) {
            totalText.text = dataSource.startTime
            quantityText.text = dataSource.status
            priceText.text = dataSource.endTime
            // The click handlers below read this holder field when tapped, so they forward
            // whichever item the recycled view currently shows. The inner `day` in each let is
            // that item, not the holder.
            day.worksheet =worksheets[position]
            actionIcon.setOnClickListener{
                day.worksheet?.let { day ->
                    listener?.onPrimaryClick(actionIcon, day)
                }
            }

            iconView.setOnClickListener{
                day.worksheet?.let { day ->
                    listener?.onSecondaryClick(iconView, day)

                }
            }
            // subtitleText only receives its colour in this bind, and its text is not set here.
            subtitleText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
            quantityText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
            priceText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
            // P and H use the success colour, C the warning colour and R the error colour, and all
            // four share the orange oval drawable with padding_5 spacing. Any other value matches
            // no branch, so remarkText keeps whatever an earlier bind of this recycled view left,
            // unless the projectId block below overwrites it.
            when (worksheets[position].remarks) {
                "P" ->
                {
                    remarkText.setText(context.getResources().getString(R.string.p))
                    remarkText.setTextColor(
                        Color.parseColor(
                            authDataHandler.getSuccessColor()
                        )
                    )
                    remarkText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_oval_orange_rounded,
                        0,
                        0,
                        0
                    )
                    remarkText.setCompoundDrawablePadding(
                        context.getResources().getDimensionPixelSize(R.dimen.padding_5)
                    )
                }

                "H" ->
                {
                    remarkText.setText(context.getResources().getString(R.string.h))
                    remarkText.setTextColor(
                        Color.parseColor(
                            authDataHandler.getSuccessColor()
                        )
                    )
                    remarkText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_oval_orange_rounded,
                        0,
                        0,
                        0
                    )
                    remarkText.setCompoundDrawablePadding(
                        context.getResources().getDimensionPixelSize(R.dimen.padding_5)
                    )
                }

                "C" ->
                {
                    remarkText.setText(context.getResources().getString(R.string.c))
                    remarkText.setTextColor(
                        Color.parseColor(
                            authDataHandler.getWarningColor()
                        )
                    )
                    remarkText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_oval_orange_rounded,
                        0,
                        0,
                        0
                    )
                    remarkText.setCompoundDrawablePadding(
                        context.getResources().getDimensionPixelSize(R.dimen.padding_5)
                    )
                }

                "R" ->
                {
                    remarkText.setText(context.getResources().getString(R.string.r))
                    remarkText.setTextColor(
                        Color.parseColor(
                            authDataHandler.getErrorColor()
                        )
                    )
                    remarkText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_oval_orange_rounded,
                        0,
                        0,
                        0
                    )
                    remarkText.setCompoundDrawablePadding(
                        context.getResources().getDimensionPixelSize(R.dimen.padding_5)
                    )
                }
            }

            // This runs after the remarks branch. For a projectId of 0 or below, the mark text and
            // warning colour replace that styling: remarks "R" with projectId 0 shows the mark
            // label, not R. With a positive projectId the remark styling stays and both icons are
            // hidden.
            if (worksheets[position].projectId > 0) {
                actionIcon.setVisibility(View.GONE)
                iconView.setVisibility(View.GONE)

            } else {
                actionIcon.setVisibility(View.VISIBLE)
                iconView.setVisibility(View.VISIBLE)
                remarkText.text =  context.getResources().getString(R.string.mark)
                remarkText.setTextColor(
                    Color.parseColor(
                        authDataHandler.getWarningColor()
                    )
                )
                remarkText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_oval_orange_rounded,
                    0,
                    0,
                    0
                )

                remarkText.setCompoundDrawablePadding(
                    context.getResources().getDimensionPixelSize(R.dimen.padding_5)
                )

            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = CartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkSheetViewHolder(binding)
    }

    class WorkSheetViewHolder(val binding: CartItemBinding) : RecyclerView.ViewHolder(binding.root) {
              /**
               * Assigned on every bind, before either click handler of that bind can fire.
               */
              var  worksheet: TimeSheetItemRequest? = null
    }







    /**
     * Both methods receive the tapped ImageView and the row's item. actionIcon calls
     * onPrimaryClick and iconView calls onSecondaryClick.
     */
    interface ItemActionListener {
         fun onPrimaryClick(view: ImageView, worksheet: TimeSheetItemRequest)
         fun onSecondaryClick(view: ImageView, worksheet: TimeSheetItemRequest)
    }

    /**
     * Replaces the list, and the context used for later string and dimension lookups, then rebinds
     * every row. di and authDataHandler stay tied to the context passed to the constructor.
     */
    fun setData(context: Context, listOfWorkSheetRequest: ArrayList<TimeSheetItemRequest>) {
        worksheets = listOfWorkSheetRequest
        this.context = context
        notifyDataSetChanged()
    }



    /** Held per adapter instance. While it is null, icon clicks are ignored. */
    var listener: ItemActionListener? = null
}
