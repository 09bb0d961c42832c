/*
 * Handles horizontal swipes on LeaveRecordAdapter rows. It paints a coloured strip and an icon
 * behind the moving row and passes the finished swipe to the adapter's listener as an item action.
 * On each frame ItemTouchHelper calls onChildDraw with the current offset, and a completed swipe
 * triggers onSwiped once. Dragging is disabled, and the two strip colours are looked up in
 * AuthDataHandler.
 */
package ui.swipe

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.prefs.AuthDataHandler
import app.ui.adapter.LeaveRecordAdapter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ItemSwipeCallbackSecondary(
    private val adapter: LeaveRecordAdapter,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT), DIAware {
    override val di: DI by closestDI(adapter.context)

    private val authDataHandler by instance<AuthDataHandler>()

    /**
     * Both icons are loaded once per callback. onChildDraw asserts endIcon non-null on every frame
     * and startIcon only on right swipes.
     */
    private val endIcon = ContextCompat.getDrawable(adapter.context, R.drawable.ic_delete_black_24dp)

    private val startIcon = ContextCompat.getDrawable(adapter.context, R.drawable.ic_pic_post)

    private var background = ColorDrawable(Color.parseColor(authDataHandler.getCustomColor1()))

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        val iconStartMargin = (itemView.height - endIcon!!.intrinsicHeight) / 2
        // Centres the icon vertically. A 96 px row with a 24 px icon puts the icon 36 px below the
        // top.
        val iconTop = itemView.top + (itemView.height - endIcon.intrinsicHeight) / 2
        val iconBottom = iconTop + endIcon.intrinsicHeight

        if (dX > 0) {
            // swiping left to right/ start icon
            background = ColorDrawable(Color.parseColor(authDataHandler.getCustomColor2()))
            val iconLeft = itemView.left + iconStartMargin
            val iconRight = itemView.left + iconStartMargin + endIcon.intrinsicWidth
            startIcon!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            background.setBounds(
                itemView.left,
                itemView.top + 30,
                itemView.left + dX.toInt() + 55,
                itemView.bottom - 30
            )
            background.draw(c)
            // The strip is drawn before the icon so the icon stays on top.
            startIcon.draw(c)
        } else if (dX < 0) {
            // swiping right to left/ end icon
            background = ColorDrawable(Color.parseColor(authDataHandler.getCustomColor1()))
            val iconLeft = itemView.right - iconStartMargin - endIcon.intrinsicWidth
            val iconRight = itemView.right - iconStartMargin
            endIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            // Inset 30 px top and bottom. The strip runs from 55 px inside the row's shifted right
            // edge to the view's original right edge.
            background.setBounds(itemView.right + dX.toInt() - 55, itemView.top + 30, itemView.right, itemView.bottom - 30)
            background.draw(c)
            endIcon.draw(c)

        } else {
            // view is unSwiped
            background.setBounds(0, 0, 0, 0)
        }
    }


    /**
     * Returns false, so ItemTouchHelper never reports a move.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    /**
     * The listener gets the record, the swipe direction and the position. The record at that index
     * must be non-null.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition

        adapter.listener?.onItemAction(adapter.items[position]!!, direction, position)
    }
}
