/*
 * Reverses RecyclerView's child drawing order, so the last child is drawn first and the first
 * child is drawn last, on top.
 */
package com.obladex.hcmv3.activityfeed.utils

import androidx.recyclerview.widget.RecyclerView

class BackwardsDrawingOrderCallback : RecyclerView.ChildDrawingOrderCallback {
    override fun onGetChildDrawingOrder(childCount: Int, index: Int): Int {
        return childCount - index - 1
    }
}
