/*
 * Turns horizontal swipes on OvertimeAdapter rows into listener calls, painting a tinted strip and
 * an icon behind each row while it slides. ItemTouchHelper invokes onChildDraw on every frame with
 * the offset dX, and onSwiped once a swipe completes. Drag reordering is switched off. The tints
 * are colour strings from AuthDataHandler, resolved through Kodein from the adapter's context.
 */
package ui.swipe

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.prefs.AuthDataHandler
import app.ui.adapter.OvertimeAdapter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ItemSwipeCallbackTertiary(
    private val adapter: OvertimeAdapter,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT), DIAware {
    override val di: DI by closestDI(adapter.context)

    /**
     * This is lazy, but the background initialiser below reads it during construction. The binding
     * must therefore exist when the callback is created.
     */
    private val authDataHandler by instance<AuthDataHandler>()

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
        // The vertical spare space is halved and used as the side margin too, giving an equal gap
        // at the top and at the side.
        val iconStartMargin = (itemView.height - endIcon!!.intrinsicHeight) / 2
        val iconTop = itemView.top + (itemView.height - endIcon.intrinsicHeight) / 2
        val iconBottom = iconTop + endIcon.intrinsicHeight

        // Right swipes use colour 2 with startIcon at the left edge, and left swipes use colour 1
        // with endIcon at the right edge. At dX 0 only the background bounds are cleared, and
        // nothing is drawn.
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
            startIcon.draw(c)
        } else if (dX < 0) {
            // swiping right to left/ end icon
            background = ColorDrawable(Color.parseColor(authDataHandler.getCustomColor1()))
            val iconLeft = itemView.right - iconStartMargin - endIcon.intrinsicWidth
            val iconRight = itemView.right - iconStartMargin
            endIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            // With right 720 and dX -150, the strip spans from 515 to 720.
            background.setBounds(itemView.right + dX.toInt() - 55, itemView.top + 30, itemView.right, itemView.bottom - 30)
            background.draw(c)
            endIcon.draw(c)

        } else {
            // view is unSwiped
            background.setBounds(0, 0, 0, 0)
        }
    }


    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition

        // The entry goes to the listener unchecked, together with the swipe direction and
        // position. If there is no listener, nothing happens.
        adapter.listener?.onItemChildClick(adapter.entries[position], direction, position)
    }
}
