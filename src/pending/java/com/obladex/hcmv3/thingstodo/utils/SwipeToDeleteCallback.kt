/*
 * Lets rows of a LeaveRequestItemRecyclerAdapter list be swiped left or right, but not dragged. A
 * finished swipe passes the row position and direction to the adapter's approveRejectItem. While a
 * swipe is in progress, onChildDraw paints a colored strip behind the row that grows with the
 * swipe distance, with an icon near the exposed edge. The colors come from an AuthDataHandler
 * resolved through Kodein from the adapter's context.
 */
package com.obladex.hcmv3.thingstodo.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.thingstodo.R
import com.obladex.hcmv3.thingstodo.ui.adapter.LeaveRequestItemRecyclerAdapter
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SwipeToDeleteCallback(adapter: LeaveRequestItemRecyclerAdapter) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT), DIAware{

    private val mAdapter: LeaveRequestItemRecyclerAdapter = adapter
    override val di by closestDI(mAdapter.context)
    private val authDataHandler: AuthDataHandler by instance()

    private var icon: Drawable? = ContextCompat.getDrawable(adapter.context, R.drawable.aprove)
    private var iconReject: Drawable? = ContextCompat.getDrawable(adapter.context, R.drawable.reject)
    /**
     * Runs at construction and reads authDataHandler, which needs di declared above it;
     * Color.parseColor throws IllegalArgumentException if customColor1 is not a parseable color.
     */
    private var background: ColorDrawable = ColorDrawable(Color.parseColor(authDataHandler.customColor1))

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning false refuses every move, so no reordering happens.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        mAdapter.approveRejectItem(position, direction)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView,
                             viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
                             actionState: Int, isCurrentlyActive: Boolean) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        val backgroundCornerOffset = 55

        // Centers the icon vertically and reuses that gap as the horizontal inset: for a 200px row
        // and a 48px icon, the margin is 76, so the icon spans top+76 to top+124.
        val iconMargin = (itemView.height - icon!!.intrinsicHeight) / 2
        val iconTop = itemView.top + (itemView.height - icon!!.intrinsicHeight) / 2
        val iconBottom = iconTop + icon!!.intrinsicHeight


        // Right swipe: strip in customColor2 from the left edge to 55px past dX, inset 30px top
        // and bottom; dX 100 gives a right edge of left+155.
        if (dX > 0) { // Swiping to the right

            background = ColorDrawable(Color.parseColor(authDataHandler.customColor2))

            val iconLeft = itemView.left + iconMargin
            val iconRight = itemView.left + iconMargin + icon!!.intrinsicWidth
            iconReject!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            background.setBounds(itemView.left, itemView.top + 30,
                    itemView.left + dX.toInt() + backgroundCornerOffset, itemView.bottom - 30)

            background.draw(c)
            iconReject!!.draw(c)
        } else if (dX < 0) { // Swiping to the left
            background = ColorDrawable(Color.parseColor(authDataHandler.customColor1))

            val iconLeft = itemView.right - iconMargin - icon!!.intrinsicWidth
            val iconRight = itemView.right - iconMargin
            icon!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            background.setBounds(itemView.right + dX.toInt() - backgroundCornerOffset,
                    itemView.top + 30,
                    itemView.right, (itemView.bottom - 30))

            background.draw(c)
            icon!!.draw(c)
        } else {
            background.setBounds(0, 0, 0, 0) // Draw nothing
        }
    }


}
