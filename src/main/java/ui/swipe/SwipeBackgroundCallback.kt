/*
 * Paints a colored strip and an icon behind a list row while it is swiped sideways, and hands a
 * finished swipe to the adapter's listener. ItemTouchHelper calls onChildDraw on every frame of
 * the gesture. Each call lets the base class move the row, then rebuilds the shared background
 * from one of two stored color strings and draws it with the icon for that direction. onSwiped
 * looks the row up in adapter.vacancies and reports the item, direction and position through
 * onItemAction.
 */
package ui.swipe

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.prefs.AuthDataHandler
import app.ui.adapter.VacancyAdapter
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Drag flags 0 turn off reordering; swipe flags 12 are ItemTouchHelper.LEFT (4) plus RIGHT (8), so
 * only horizontal swipes start.
 */
class SwipeBackgroundCallback(private val adapter: VacancyAdapter) :
    ItemTouchHelper.SimpleCallback(0, 12), DIAware {

    /**
     * getDrawable can return null, and the !! in onChildDraw then throws on the first frame.
     */
    private val endIcon: Drawable?
    private val startIcon: Drawable?
    private var background: ColorDrawable

    override val di by closestDI(adapter.context)

    private val authDataHandler: AuthDataHandler by instance()

    /**
     * di and authDataHandler are declared above this block, so their delegates exist when it reads
     * the color; Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    init {
        endIcon = ContextCompat.getDrawable(adapter.context, R.drawable.aprove)
        startIcon = ContextCompat.getDrawable(adapter.context, R.drawable.reject)

        background = ColorDrawable(
            Color.parseColor(
               authDataHandler.getCustomColor1()
            )
        )
    }

    // Items are not moved by dragging
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    // Passes the swiped item to the adapter's listener
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        val position = viewHolder.adapterPosition
        // Throws when adapterPosition falls outside the indices of adapter.vacancies.
        val shift = adapter.vacancies[position]
        // With no listener nothing is reported; the !! throws if the list holds null at that
        // position.
        adapter.listener?.onItemAction(
            shift!!,
            direction,
            position
        )
    }

    // Draws the colored background and the icon behind the swiped item
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(
            c, recyclerView, viewHolder,
            dX, dY, actionState, isCurrentlyActive
        )

        val itemView = viewHolder.itemView
        val endIcon = this.endIcon!!
        // The icon gets the same gap above it as beside it: a 120 px row with a 48 px icon gives
        // margin 36, iconTop = top + 36 and iconBottom = top + 84.
        val iconMargin = (itemView.height - endIcon.intrinsicHeight) / 2
        val iconTop = itemView.top + (itemView.height - endIcon.intrinsicHeight) / 2
        val iconBottom = iconTop + endIcon.intrinsicHeight

        when {
            dX > 0 -> { // Swiping to the right
                background = ColorDrawable(
                    Color.parseColor(
                        authDataHandler.getCustomColor2()
                    )
                )

                val iconLeft = itemView.left + iconMargin
                val iconRight = itemView.left + iconMargin + endIcon.intrinsicWidth
                // startIcon is sized with endIcon's intrinsic width and height from the lines
                // above.
                val startIcon = this.startIcon!!
                startIcon.setBounds(
                    iconLeft,
                    iconTop,
                    iconRight,
                    iconBottom
                )

                // The strip is inset 30 px top and bottom and ends 55 px past the moved left edge:
                // left 0 and dX 100 give a strip from 0 to 155.
                background.setBounds(
                    itemView.left,
                    itemView.top + 30,
                    itemView.left + dX.toInt() + 55,
                    itemView.bottom - 30
                )
                background.draw(c)
                startIcon.draw(c)
            }
            dX < 0 -> { // Swiping to the left
                background = ColorDrawable(
                    Color.parseColor(
                        authDataHandler.getCustomColor1()
                    )
                )
                val iconLeft = itemView.right - iconMargin - endIcon.intrinsicWidth
                val iconRight = itemView.right - iconMargin
                endIcon.setBounds(
                    iconLeft,
                    iconTop,
                    iconRight,
                    iconBottom
                )
                // Right 1080 and dX -100 give a strip from 925 to 1080.
                background.setBounds(
                    itemView.right + dX.toInt() - 55,
                    itemView.top + 30,
                    itemView.right,
                    itemView.bottom - 30
                )

                background.draw(c)
                endIcon.draw(c)
            }
            else -> { // view is unSwiped
                // Nothing is drawn at zero dX; the last background only gets empty bounds.
                background.setBounds(0, 0, 0, 0)
            }
        }
    }

}
