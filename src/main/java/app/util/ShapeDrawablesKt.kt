/*
 * Builds background drawables for views from one or two colour ints, and shows a custom status
 * toast. Most builders make a GradientDrawable whose two gradient stops share one colour, so it
 * fills flat. They then set corner radii and sometimes a stroke, and wrap the result in a
 * StateListDrawable under the empty state set, so it shows in every view state. The two
 * ButtonStates builders instead register pressed, focused and default shapes in that order.
 * showStatusToast frames its layout with topCornersThickOutlined, and several one-line functions
 * forward to builders under other names.
 */
@file:JvmName("ShapeDrawablesKt")

package app.util

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP
import android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.R

/**
 * Fills with color1 and draws a 1 px color2 stroke; the radii round only the bottom-right and
 * bottom-left corners by 26 px and leave the top two square.
 */
fun topCornersThinOutlined(color1: Int, color2: Int): StateListDrawable {
    // Both stops are color1, so the TOP_BOTTOM orientation has no visible effect and the fill is
    // flat.
    val colors = intArrayOf(color1, color1)

    val grad = GradientDrawable(TOP_BOTTOM, colors)
    // The eight values are x then y radii for top-left, top-right, bottom-right and bottom-left,
    // in that order.
    grad.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 26f, 26f, 26f, 26f)
    grad.setStroke(1, color2)
    val state = StateListDrawable()
    // An empty state set matches any state, so this one shape is used whether the view is pressed,
    // focused or idle.
    state.addState(IntArray(0), grad)
    return state
}
/** topCornersThickOutlined called on its fill colour. */
@JvmName("topCornersThickOutlinedFrom")
fun Int.topCornersThickOutlined(color2: Int): StateListDrawable = topCornersThickOutlined(this, color2)

/**
 * Rounds all four corners by 26 px and draws a 2 px color2 stroke around a flat color1 fill;
 * showStatusToast uses it as the toast frame.
 */
fun topCornersThickOutlined(color1: Int, color2: Int): StateListDrawable {
    val colors = intArrayOf(color1, color1)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(26f, 26f, 26f, 26f, 26f, 26f, 26f, 26f)
    grad.setStroke(2, color2)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * A real two-colour gradient that runs from color1 at the bottom edge to color2 at the top, with
 * square corners and no stroke.
 */
fun gradientBottomTop(color1: Int, color2: Int): StateListDrawable {
    val colors = intArrayOf(color1, color2)

    val grad = GradientDrawable(BOTTOM_TOP, colors)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * The same as gradientBottomTop with the direction reversed, so color1 sits at the top.
 */
fun gradientTopBottom(color1: Int, color2: Int): StateListDrawable{
    val colors = intArrayOf(color1, color2)

    val grad = GradientDrawable(TOP_BOTTOM, colors)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * All radii are zero, so this is a square-cornered color1 box with a 2 px color2 border.
 */
fun thickOutlined(color1: Int, color2: Int): StateListDrawable {
    val colors = intArrayOf(color1, color1)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    grad.setStroke(2, color2)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Rounds top-left and bottom-left by 26 px. The stroke uses the fill colour, so the border blends
 * into the fill.
 */
fun leftCornersRounded(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(26f, 26f, 0f, 0f, 0f, 0f, 26f, 26f)
    grad.setStroke(1, color)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Only the top-left corner is rounded, by 26 px.
 */
fun topLeftRounded(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(26f, 26f, 0f, 0f, 0f, 0f, 0f, 0f)
    grad.setStroke(1, color)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/** topHalfRoundedOutlined under the name the time change form's tab listeners call. */
fun stateListDrawable(color1: Int, color2: Int): StateListDrawable = topHalfRoundedOutlined(color1, color2)

/**
 * Rounds the two top corners by 26 px and keeps the bottom square, with a 1 px color2 stroke;
 * stateListDrawable forwards here.
 */
fun topHalfRoundedOutlined(color1: Int, color2: Int): StateListDrawable {
    val colors = intArrayOf(color1, color1)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(26f, 26f, 26f, 26f, 0f, 0f, 0f, 0f)
    grad.setStroke(1, color2)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Rounds top-right and bottom-right by 26 px, mirroring leftCornersRounded.
 */
fun rightCornersRounded(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(0f, 0f, 26f, 26f, 26f, 26f, 0f, 0f)
    grad.setStroke(1, color)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Like leftCornersRounded but with 80 px radii on the left side.
 */
fun leftCornersLarge(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(80f, 80f, 0f, 0f, 0f, 0f, 80f, 80f)
    grad.setStroke(1, color)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Returns a bare GradientDrawable, not a state list, with a solid color1 oval and a 1 px color2
 * outline.
 */
fun circleOutlined(color1: Int, color2: Int): GradientDrawable {
    val grad = GradientDrawable()
    grad.shape = GradientDrawable.OVAL
    // Corner radii apply only to rectangle shapes, so the oval ignores these zeros.
    grad.cornerRadii = floatArrayOf(0f,0f, 0f,0f, 0f,0f, 0f,0f)
    grad.setColor(color1)
    grad.setStroke(1, color2)
    return grad
}

fun pillFilled(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    // GradientDrawable limits the radius to half the shorter side, so for a view 100 px tall the
    // radius becomes 50 and both ends are fully round; this holds for any height up to 700 px.
    grad.cornerRadius = 350f
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

fun pillOutlined(color1: Int, color2: Int): StateListDrawable {
    val colors = intArrayOf(color1, color1)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadius = 350f
    grad.setStroke(1, color2)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

fun roundedButtonStates(color: Int): StateListDrawable {
    // lighterColor is whatever ColorVariant.lighten returns for this colour and factor; every
    // shape below uses it.
    val lighterColor = ColorVariant.lighten(color, 1.0)

    // Idle look: a gradient from lighterColor at the top to color at the bottom, outlined in
    // lighterColor.
    val grad = GradientDrawable(TOP_BOTTOM, intArrayOf(lighterColor, color)).apply {
        cornerRadius = 15f
        setStroke(1, lighterColor)
    }

    // Pressed look: a flat lighterColor fill outlined in color, so pressing removes the gradient.
    val grad2 = GradientDrawable(TOP_BOTTOM, intArrayOf(lighterColor, lighterColor)).apply {
        cornerRadius = 15f
        setStroke(1, color)
    }

    // Focused look, drawn the same as the pressed shape but as its own instance.
    val grad3 = GradientDrawable(TOP_BOTTOM, intArrayOf(lighterColor, lighterColor)).apply {
        cornerRadius = 15f
        setStroke(1, color)
    }

    return StateListDrawable().apply {
        // StateListDrawable uses the first entry that matches, so a view both pressed and focused
        // shows grad2. The empty catch-all must come last, or it would hide the other two.
        addState(intArrayOf(android.R.attr.state_pressed), grad2)
        addState(intArrayOf(android.R.attr.state_focused), grad3)
        addState(intArrayOf(), grad)
    }
}

/**
 * Same three-state setup as roundedButtonStates, but with the 350 px radius that gives pill-shaped
 * ends.
 */
fun pillButtonStates(color: Int): StateListDrawable {
    val lighterColor = ColorVariant.lighten(color, 1.0)

    val grad = GradientDrawable(TOP_BOTTOM, intArrayOf(lighterColor, color)).apply {
        cornerRadius = 350f
        setStroke(1, lighterColor)
    }

    val grad2 = GradientDrawable(TOP_BOTTOM, intArrayOf(lighterColor, lighterColor)).apply {
        cornerRadius = 350f
        setStroke(1, color)
    }

    val grad3 = GradientDrawable(TOP_BOTTOM, intArrayOf(lighterColor, lighterColor)).apply {
        cornerRadius = 350f
        setStroke(1, color)
    }

    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), grad2)
        addState(intArrayOf(android.R.attr.state_focused), grad3)
        addState(intArrayOf(), grad)
    }
}

/**
 * Only the bottom-left corner is rounded, by 26 px, with no stroke.
 */
fun bottomLeftRounded(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 26f, 26f)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Only the bottom-right corner is rounded, by 26 px, with no stroke.
 */
fun bottomRightRounded(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 26f, 26f, 0f, 0f)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Only the bottom-left corner is rounded, elliptically: 150 px across and 120 px down.
 */
fun bottomLeftCustom(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 150f, 120f)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Rounds both bottom corners by 80 px, with a border in the fill colour.
 */
fun bottomCornersLargeOutlined(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 80f, 80f, 80f, 80f)
    grad.setStroke(1, color)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Rounds both top corners by 80 px, with a border in the fill colour.
 */
fun topCornersLargeOutlined(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(80f, 80f, 80f, 80f, 0f, 0f, 0f, 0f)
    grad.setStroke(1, color)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * All four corners use a 40 px radius, with a border in the fill colour.
 */
fun allCornersOutlined(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(40f, 40f, 40f, 40f, 40f, 40f, 40f, 40f)
    grad.setStroke(1, color)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Rounds top-left and bottom-right by 20 px and leaves the other diagonal square.
 */
fun diagonalCornersOutlined(color: Int): StateListDrawable {
    val colors = intArrayOf(color, color)
    val grad = GradientDrawable(TOP_BOTTOM, colors)
    grad.cornerRadii = floatArrayOf(20f, 20f, 0f, 0f, 20f, 20f, 0f, 0f)
    grad.setStroke(1, color)
    val state = StateListDrawable()
    state.addState(IntArray(0), grad)
    return state
}

/**
 * Inflates toast_status, frames it with the surface colour and a 2 px border in color, sets the
 * message, and shows it centred for the short duration.
 */
fun showStatusToast(activity: Activity, message: String, type: String, color: Int) {
    val inflater = LayoutInflater.from(activity)
    // With a null parent, layout params on the XML root are not applied.
    val layout = inflater.inflate(R.layout.toast_status, null)

    // Custom bg
    val bg = topCornersThickOutlined(ContextCompat.getColor(activity, R.color.surface), color)
    layout.setBackground(bg)

    // Both casts throw if the layout lacks these ids or they hold other view types.
    val image = layout.findViewById<View>(R.id.image) as ImageView
    val text = layout.findViewById<View>(R.id.text) as TextView
    text.text = message

    // different color text based on type
    if (type.equals("S", ignoreCase = true)) {
        // Type is matched case-insensitively: "S" uses the border colour, "W" and "E" use
        // toastText, and any other value keeps the text colour set in the layout.
        text.setTextColor(color)
    }else if (type.equals("W", ignoreCase = true)) {
        text.setTextColor(ContextCompat.getColor(activity, R.color.toastText))
    }else if (type.equals("E", ignoreCase = true)) {
        text.setTextColor(ContextCompat.getColor(activity, R.color.toastText))
    }

    // apply custom toast
    val toast = Toast(activity.applicationContext)
    // Zero offsets keep the toast at the exact screen centre.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    // The inflated layout replaces the toast's default view, so the custom frame and text are what
    // appear.
    toast.view = layout
    toast.show()
}

/** roundedButtonStates under the name the travel form's binding calls. */
fun createSelector(color: Int): StateListDrawable = roundedButtonStates(color)
