/*
 * Supports swiping shift rows left or right, with dragging turned off, and paints a colored strip
 * plus an icon behind a row as it moves. AuthDataHandler, looked up in the DI container reached
 * from the adapter's context, supplies one custom color string for each direction. After a
 * completed swipe, the shift at that position is passed with the direction and the position to the
 * adapter's listener, when one exists.
 */
package swipe

import app.ui.adapter.ShiftAdapter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AuthDataHandler
import com.obladex.hcmv3.R
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ShiftSwipeCallback(
    private val adapter: ShiftAdapter
) : ItemTouchHelper.SimpleCallback(
    0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
), DIAware {
    /**
     * Placed first so the container is available when background is initialized with a color from
     * authDataHandler.
     */
    override val di by closestDI(adapter.context)

    private val authDataHandler: AuthDataHandler by instance()

    private val rightIcon: Drawable? = ContextCompat.getDrawable(adapter.context, R.drawable.aprove)
    private val leftIcon: Drawable? = ContextCompat.getDrawable(adapter.context, R.drawable.reject)
    /**
     * Rebuilt every frame with a nonzero dX; at dX zero only its bounds are emptied, and nothing
     * is drawn. Color.parseColor throws IllegalArgumentException on a bad color string.
     */
    private var background: ColorDrawable = ColorDrawable(
        Color.parseColor(authDataHandler.getCustomColor1())
    )


    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float,
        dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Shifts the row by dX; because ItemTouchHelper draws this before the rows, the strip and
        // icon appear only where the row has moved away.
        super.onChildDraw(
            c, recyclerView, viewHolder,
            dX, dY, actionState, isCurrentlyActive
        )
        val itemView = viewHolder.itemView
        val backgroundCornerOffset = 30
        // Icons for both directions are centered using rightIcon's size: height 120 and icon 48
        // give margin 36, top + 36 to top + 84.
        val iconMargin = (itemView.height - rightIcon!!.intrinsicHeight) / 2
        val iconTop = itemView.top + (itemView.height - rightIcon.intrinsicHeight) / 2
        val iconBottom = iconTop + rightIcon.intrinsicHeight

        if (dX > 0) { // Swiping to the right
            background =
                ColorDrawable(Color.parseColor(authDataHandler.getCustomColor2()))
            val iconLeft = itemView.left + iconMargin
            val iconRight =
                itemView.left + iconMargin + rightIcon.intrinsicWidth
            leftIcon!!.setBounds(
                iconLeft,
                iconTop,
                iconRight,
                iconBottom
            )

            // With dX 200, the strip runs from left to left + 255, inset 30 px vertically.
            background.setBounds(
                itemView.left, itemView.top + backgroundCornerOffset,
                itemView.left + dX.toInt() + 55,
                itemView.bottom - backgroundCornerOffset
            )
            background.draw(c)
            leftIcon.draw(c)
        } else if (dX < 0) { // Swiping to the left
            background =
                ColorDrawable(Color.parseColor(authDataHandler.getCustomColor1()))
            val iconLeft = itemView.right - iconMargin - rightIcon.intrinsicWidth
            val iconRight = itemView.right - iconMargin
            rightIcon.setBounds(
                iconLeft,
                iconTop,
                iconRight,
                iconBottom
            )

            background.setBounds(
                itemView.right + dX.toInt() - 55,
                itemView.top + backgroundCornerOffset,
                itemView.right, itemView.bottom - backgroundCornerOffset
            )
            background.draw(c)
            rightIcon.draw(c)
        } else { // view is unSwiped
            background.setBounds(0, 0, 0, 0)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, requestedDirection: Int) {
        // requestedDirection is ItemTouchHelper.LEFT or RIGHT; nothing here puts the row back.
        val currentPositionItem = viewHolder.adapterPosition

        val listener = adapter.listener
        if (listener != null) {
            listener.onItemClick(adapter.items[currentPositionItem], requestedDirection, currentPositionItem)
        }
    }
}
