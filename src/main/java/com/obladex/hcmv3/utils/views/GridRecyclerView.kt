/*
 * Gives grid layout animations a row and column for each child when the RecyclerView uses a
 * GridLayoutManager, so a GridLayoutAnimationController can stagger them; with any other layout
 * manager, or no adapter, the default parameters are used. Positions are counted back from the
 * last child, so the last child always falls in the bottom-right cell.
 */
package com.obladex.hcmv3.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    // Layout animation parameters sharing, for grid adapters
    override fun attachLayoutAnimationParameters(
        child: View,
        params: ViewGroup.LayoutParams,
        index: Int,
        count: Int
    ) {
        val adapter = adapter
        val layoutManager = layoutManager

        if (adapter != null && layoutManager is GridLayoutManager) {
            // Reuses animation parameters already attached to these LayoutParams and creates them
            // only when missing, so each child keeps one object that is overwritten on every
            // layout pass.
            var animationParams = params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters
            if (animationParams == null) {
                animationParams = GridLayoutAnimationController.AnimationParameters()
                params.layoutAnimationParameters = animationParams
            }

            val columns = layoutManager.spanCount
            animationParams.count = count
            animationParams.index = index
            animationParams.columnsCount = columns
            // Ceiling division: 7 children in 3 columns give (7 + 2) / 3 = 3 rows.
            animationParams.rowsCount = (count + columns - 1) / columns

            val invertedIndex = count - 1 - index

            // With count 7 and 3 columns, index 6 gives invertedIndex 0, column 2, row 2; index 0
            // gives invertedIndex 6, column 2, row 0.
            animationParams.column = columns - 1 - (invertedIndex % columns)
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns

        } else {
            // Pass on to super class.
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }
}
