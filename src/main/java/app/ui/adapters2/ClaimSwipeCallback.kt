/*
 * Lets the reimbursement list react to a left swipe: each swiped row's item is handed to the
 * adapter's listener through onItemToggled. Dragging is turned off, and drawing is left to the
 * default.
 */
package app.ui.adapters2

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.ReimbursementListAdapter

class ClaimSwipeCallback(private val manager: ReimbursementListAdapter) :
    ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.LEFT
    ) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // No drag directions are registered, and returning false refuses any move.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Used as an index into manager.items, so the swiped row and the toggled item match by
        // position.
        val position = viewHolder.adapterPosition
        // With no listener set on the adapter, the swipe changes no data.
        manager.listener?.onItemToggled(manager.items[position])
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
