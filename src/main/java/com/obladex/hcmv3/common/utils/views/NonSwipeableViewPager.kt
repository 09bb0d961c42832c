/*
 * ViewPager whose touch swiping stays off until setPagingEnabled(true) is called. While it is off,
 * both touch hooks return false, so the pager neither intercepts child touches nor turns pages on
 * a swipe.
 */
package com.obladex.hcmv3.common.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(
    context: Context, attrs: AttributeSet?
) : ViewPager(context, attrs) {
    /**
     * False by default, so a freshly inflated pager ignores swipes.
     */
    private var pagingEnabled = false
    final override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }

}
