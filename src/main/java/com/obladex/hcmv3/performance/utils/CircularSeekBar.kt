/*
 * Progress lives in one field kept within 0..max. setProgress is its only writer and triggers a
 * redraw, and onDraw turns progress into a sweep angle. A touch converts the finger's angle around
 * the centre into progress, and the listener's start, change and stop hooks are called around a
 * drag.
 */
package com.obladex.hcmv3.performance.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.min

/** A ring the user drags round to pick a percentage (0..max), drawn from twelve o'clock clockwise. */
class CircularSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnCircularSeekBarChangeListener {
        fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float)
        fun onStartTrackingTouch(seekBar: CircularSeekBar)
        fun onStopTrackingTouch(seekBar: CircularSeekBar)
    }

    /**
     * Changing max does not reclamp the current progress.
     */
    var max = 100f
    private var progress = 0f
    private var listener: OnCircularSeekBarChangeListener? = null
    /**
     * Also serves as the inset from the view's edge, so the stroke fits inside the view.
     */
    private val strokeWidth = 22f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.DKGRAY; strokeCap = Paint.Cap.ROUND }

    fun setOnSeekBarChangeListener(l: OnCircularSeekBarChangeListener?) { listener = l }

    fun getProgress(): Float = progress

    fun setProgress(value: Float) { progress = value.coerceIn(0f, max); invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a 200 x 300 view gives r = 100 - 22 = 78.
        val r = min(width, height) / 2f - strokeWidth
        val bounds = RectF(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        trackPaint.strokeWidth = strokeWidth; arcPaint.strokeWidth = strokeWidth
        canvas.drawOval(bounds, trackPaint)
        // The arc starts at -90 degrees, which is twelve o'clock. Progress 25 of 100 sweeps 90
        // degrees, ending at three o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress / max, false, arcPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // ACTION_DOWN and moves both fall through to set progress at the touched point, while up
        // and cancel return early.
        when (event.action) {
            // Keeps parent scroll containers from taking over the drag.
            MotionEvent.ACTION_DOWN -> { listener?.onStartTrackingTouch(this); parent?.requestDisallowInterceptTouchEvent(true) }
            // Lifting or cancelling ends tracking without changing progress.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { listener?.onStopTrackingTouch(this); return true }
        }
        // Angle from twelve o'clock, clockwise, in degrees 0..360.
        val deg = (Math.toDegrees(atan2((event.x - width / 2f).toDouble(), (height / 2f - event.y).toDouble())).toFloat() + 360f) % 360f
        // A touch right of centre gives 90 degrees and progress 25 of 100, below centre gives 50,
        // and left of centre gives -90 + 360 = 270, so 75.
        setProgress(deg / 360f * max)
        listener?.onProgressChanged(this, progress)
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }
}
