/*
 * Draws a round progress ring: a flat background circle with a gradient arc on top, starting at
 * twelve o'clock. The init block reads colors, stroke width, cap style and the starting progress
 * from styled attributes, and progress maps to a sweep angle out of 360 degrees. onMeasure keeps
 * the view square, and onDraw works out the arc bounds the first time it runs. setProgress
 * animates from the current sweep to the new one, with ProgressAnimatorListener writing each step
 * back through currentProgress.
 */
package com.obladex.hcmv3.performance.utils

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import app.progress.anim.ProgressAnimatorListener
import app.attrs.AttrIds
import kotlin.math.min

class CircularProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var radius             = 0
    private var centerX            = 0
    private var centerY            = 0
    private var startColor         = 0
    private var endColor           = 0
    internal var textView: TextView? = null

    /**
     * An angle of -90 degrees points straight up, so the arc begins at the top and grows
     * clockwise.
     */
    private val startAngle    = -90f
    private var sweepAngle    = 0f
    val fullSweepAngle = 360f

    private var strokeWidth       = 22f
    private val progressPaint:    Paint
    private val backgroundPaint:  Paint

    /**
     * Animation length in milliseconds, used by setProgress.
     */
    private val animationDuration = 400
    private var arcBounds: RectF? = null
    val maxProgress     = 100
    private var roundCap        = true
    private var progress        = DEFAULT_PROGRESS

    companion object {
        val DEFAULT_PROGRESS = 0
    }

    init {
        // Styleable indices: 0 background color, 1 stroke size, 2 gradient end color,
        // 3 progress, 4 round cap, 5 gradient start color
        var typedArray = context.obtainStyledAttributes(attrs, AttrIds.FIRST_ATTRS)

        roundCap         = typedArray.getBoolean(4,        true)
        val backgroundProgress = typedArray.getColor(0,  Color.parseColor("#ecedee"))
        strokeWidth      = typedArray.getDimension(1, 22f)

        startColor = typedArray.getColor(5, Color.RED)
        endColor   = typedArray.getColor(2,   Color.BLUE)
        progress   = typedArray.getInt(3,             DEFAULT_PROGRESS)
        textView?.text = "$progress"
        // Each progress unit is 3.6 degrees, so a progress of 25 gives 360 / 100 * 25 = 90, a
        // quarter ring.
        sweepAngle = fullSweepAngle / maxProgress * progress

        typedArray.recycle()

        progressPaint   = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            // One pixel thinner than the progress stroke, so the arc fully covers the track
            // underneath it.
            strokeWidth = this@CircularProgressBar.strokeWidth - 1
            color       = backgroundProgress
            style       = Paint.Style.STROKE
            strokeJoin  = Paint.Join.ROUND
            strokeCap   = Paint.Cap.ROUND
        }

        typedArray = context.obtainStyledAttributes(attrs, AttrIds.FIRST_ATTRS)

        roundCap        = typedArray.getBoolean(4,        true)
        typedArray.getColor(0,  Color.parseColor("#ecedee"))
        strokeWidth     = typedArray.getDimension(1, 22f)
        startColor      = typedArray.getColor(5, Color.RED)
        endColor        = typedArray.getColor(2,   Color.BLUE)
        progress        = typedArray.getInt(3,             DEFAULT_PROGRESS)
        textView?.text  = "$progress"
        sweepAngle      = fullSweepAngle / maxProgress * progress

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width  = measuredWidth
        val height = measuredHeight

        val currentArcBounds = arcBounds
        val adjust = strokeWidth

        // Bounds are worked out on the first draw only and reused after that. With a 200 px square
        // view and a 22 px stroke, the center is (100, 100), the radius is 100, and the bounds run
        // from 22 to 178, giving an arc radius of 78.
        if (currentArcBounds == null) {
            centerX = measuredWidth  / 2
            centerY = measuredHeight / 2
            radius  = min(centerX, centerY)
            arcBounds = RectF(adjust, adjust, radius * 2 - adjust, radius * 2 - adjust)
        }

        // The gradient runs top to bottom over the view's height, so the color depends on the
        // arc's vertical position, not on how far it has swept.
        val shader: Shader = LinearGradient(
            0f, 0f, 0f, measuredHeight.toFloat(),
            startColor, endColor,
            Shader.TileMode.MIRROR
        )

        progressPaint.shader     = shader
        progressPaint.strokeWidth = strokeWidth
        progressPaint.isAntiAlias = true
        progressPaint.strokeCap  = if (roundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        progressPaint.style      = Paint.Style.STROKE

        // The track radius of radius - strokeWidth matches the arc's radius: 100 - 22 = 78 in the
        // example above.
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), (radius - adjust), backgroundPaint)

        canvas.drawArc(arcBounds!!, startAngle, sweepAngle, false, progressPaint)
    }

    /**
     * The measured width is used for both sides, so the height requested by the layout is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = measuredWidth
        setMeasuredDimension(size, size)
    }

    fun setProgress(progress: Int) {
        this.progress = progress

        // Starts from the current sweep rather than zero, so moving from 25 to 50 animates from 90
        // to 180 degrees, slowing down near the end.
        val animator     = ValueAnimator.ofFloat(sweepAngle, fullSweepAngle / maxProgress * progress)
        val interpolator: TimeInterpolator = DecelerateInterpolator()

        animator.interpolator = interpolator
        animator.duration     = animationDuration.toLong()
        animator.addUpdateListener(ProgressAnimatorListener(this))
        animator.start()
    }

    fun setProgressColor(color: Int) { invalidate() }

    fun setTextColor(color: Int) { invalidate() }

    /**
     * The text view is only linked here; the init block runs before this can be called, so the
     * text updates there find no view yet.
     */
    fun setTextView(view: TextView) { textView = view }

    /** The sweep angle ProgressAnimatorListener steps through while the progress animates. */
    internal var currentProgress: Float
        get() = sweepAngle
        set(value) { sweepAngle = value }
}
