/*
 * On each ValueAnimator frame, stores the animated sweep in the CircularProgressBar, shows it
 * converted to progress, and redraws the bar.
 */
package app.progress.anim

import android.animation.ValueAnimator
import com.obladex.hcmv3.performance.utils.CircularProgressBar

internal class ProgressAnimatorListener(val progressBar: CircularProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val currentProgress = valueAnimator.animatedValue as Float
        progressBar.currentProgress = currentProgress
        // Example: a sweep of 180 with fullSweepAngle 360 and maxProgress 100 shows "50", and
        // toInt drops any fraction.
        progressBar.textView?.text = "" + (currentProgress * progressBar.maxProgress / progressBar.fullSweepAngle).toInt()
        progressBar.invalidate()
    }
}
