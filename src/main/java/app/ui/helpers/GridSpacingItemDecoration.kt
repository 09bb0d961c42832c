package app.ui.helpers

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A Grid layout {@link RecyclerView.ItemDecoration} which used for adding equal spacing between the
 * items in the GridView.
 */
class GridSpacingItemDecoration(private val spacing: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Carried between calls; true when the item measured just before was in the first column.
     * Middle item offsets are taken from the item's own column.
     */
    private var isLeftEdge = false
    /**
     * Example: width 1000, spacing 20, span 3 gives itemSpace (1000 − 40) / 3 = 320 and itemWidth
     * 333 − 320 = 13.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //Total Width - total items spanned added(item spanned  * spacing )/total item spanned
        //Total width available for each item
        val itemSpace = (parent.width.toFloat() - spacing.toFloat() * (spanCount-1))/spanCount
        //Width that is covered by the margin between each equally sized item
        //This is the amount that the column will shrink to allow the margin between columns
        val itemWidth = parent.width/spanCount - itemSpace.toInt()

        val itemPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Since, this is a grid layout, the spacing at the top should be only when the layout position
        // is more than the span count since position starts at 0.
        // remove top spacing for first row to avoid extra space
        if (itemPosition < spanCount) {
            outRect.top = 0
        } else {
            // the top spacing is the provided spacing
            outRect.top =
                spacing
        }
        // With span 1 every item lands here and itemWidth is 0, so no side offsets.
        if (itemPosition % spanCount == 0) {
            //Start Index
            isLeftEdge = true
            //Since item per row is reduced because of the spacing the start item should not start at 0
            outRect.left = 0
            //Pulls the item in (right side) to adjust for the spacing based on the column number
            outRect.right = itemWidth
        } else if ((itemPosition + 1) % spanCount == 0) {
            //last item of the row
            isLeftEdge = false
            // With span 2, odd positions end here and even ones take the first branch, so the
            // middle branches never run.
            outRect.right = 0
            outRect.left = itemWidth
        } else if (itemPosition % spanCount == 1) {
            //Middle Items
            isLeftEdge = false
            //Pushes the item to the right, simulating the shrinkage of the item
            outRect.left = spacing - itemWidth
            //Adds the spacing back to the item on the right side
            if ((itemPosition + 2) % spanCount == 0) {
                outRect.right = spacing - itemWidth
            } else {
                outRect.right = spacing / 2
            }
        } else if (((itemPosition + 2) % spanCount) == 0) {
            isLeftEdge = false
            //Pushes the item to the right
            outRect.left = spacing / 2
            //Shifts the item back in own width, simulating the shrinkage of the item
            outRect.right = spacing - itemWidth
        } else {
            isLeftEdge = false
            //Adds the spacing back to the item on the left side
            outRect.left = spacing / 2
            //Shifts the item back in own width, simulating the shrinkage of the item
            outRect.right = spacing / 2
        }
        // No bottom spacing
        outRect.bottom = 0
    }
}
