/*
 * Builds Android view backgrounds in code. Each drawable helper creates a GradientDrawable with a
 * fill, corner radii in raw pixels and, in most cases, a thin stroke. All but the two oval helpers
 * wrap the result in a StateListDrawable. Two button helpers register pressed and focused variants
 * ahead of a default; the rest register only one catch-all state, so their look never changes with
 * view state. Small wrappers also show or remove a ProgressBar and pass toast requests on to
 * CustomToast.
 */
package com.obladex.hcmv3.common.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ProgressBar
import app.util.ColorVariant.Companion.lighten

/**
 * Passes all four arguments unchanged to CustomToast.makeCustomToast and does nothing else.
 */
fun toast(activity: Activity, message: String, type: String, colorValue: Int) {
    CustomToast.makeCustomToast(activity, message, type, colorValue)
}


fun ProgressBar.show() {
    visibility = View.VISIBLE
}

/**
 * GONE rather than INVISIBLE, so nearby views reflow into the space the bar took up.
 */
fun ProgressBar.hide() {
    visibility = View.GONE
}

/**
 * Pill-style button background whose pressed, focused and default looks share a 350 px radius and
 * a 1 px stroke and differ only in fill and stroke colours.
 */
fun getButtonBackDrawableShade(colorValue: Int): StateListDrawable {

    // This derived colour is the top of the normal gradient and the whole fill of the pressed and
    // focused states.
    val lowColr = lighten(colorValue, 1.0)

    // With TOP_BOTTOM the first entry is drawn at the top, so the normal state blends from lowColr
    // at the top to colorValue at the bottom.
    val colors = intArrayOf(lowColr, colorValue)
    val colorsPress = intArrayOf(lowColr, lowColr)


    val gd = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, colors
    )
    // Radius and stroke width are raw pixels, not dp, so the same numbers look different on
    // screens of different density.
    gd.cornerRadius = 350f
    // The normal state is outlined in lowColr; the pressed and focused states below swap to
    // colorValue for the outline.
    gd.setStroke(1, lowColr);


    val gdPress = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, colorsPress
    )
    gdPress.cornerRadius = 350f
    gdPress.setStroke(1, colorValue);

    val gdFocus = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, colorsPress
    )
    gdFocus.cornerRadius = 350f
    gdFocus.setStroke(1, colorValue);



    // StateListDrawable uses the first added entry whose states all match, so a view that is both
    // pressed and focused shows gdPress.
    val res = StateListDrawable()
    res.addState(intArrayOf(android.R.attr.state_pressed), gdPress)
    res.addState(intArrayOf(android.R.attr.state_focused), gdFocus)
    // An empty state set matches every state, so the default has to be added last; added first, it
    // would hide the pressed and focused drawables.
    res.addState(intArrayOf(), gd)
    return res
}


/**
 * Same 350 px pill shape but one look for every state, with a caller-chosen outline colour.
 */
fun getButtonBackDrawablePlain(colorValue: Int, colorStrokeValue: Int): StateListDrawable {
    // Two equal colours turn the gradient into a solid fill; the helpers below use the same trick.
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    gd.cornerRadius = 350f
    gd.setStroke(1, colorStrokeValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

/**
 * Same three-state layout and colour swap as getButtonBackDrawableShade, but 15 px corners give a
 * slightly rounded rectangle instead of a pill.
 */
fun getButtonBackDrawablePlainLowCornerRed(colorValue: Int): StateListDrawable {

    val lowColr = lighten(colorValue, 1.0)

    val colors = intArrayOf(lowColr, colorValue)
    val colorsPress = intArrayOf(lowColr, lowColr)


    val gd = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, colors
    )
    gd.cornerRadius = 15f
    gd.setStroke(1, lowColr);


    val gdPress = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, colorsPress
    )
    gdPress.cornerRadius = 15f
    gdPress.setStroke(1, colorValue);

    val gdFocus = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, colorsPress
    )
    gdFocus.cornerRadius = 15f
    gdFocus.setStroke(1, colorValue);



    val res = StateListDrawable()
    res.addState(intArrayOf(android.R.attr.state_pressed), gdPress)
    res.addState(intArrayOf(android.R.attr.state_focused), gdFocus)
    res.addState(intArrayOf(), gd)
    return res
}

/**
 * An oval stretches to the view bounds, so this is a circle only when the view is square.
 */
fun getButtonBackDrawableCircle(colorValue: Int, colorStrokeValue: Int): GradientDrawable {
    val circleBack = GradientDrawable()
    circleBack.shape = GradientDrawable.OVAL
    circleBack.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
    circleBack.setColor(colorValue)
    circleBack.setStroke(1, colorStrokeValue);
    return circleBack
}

fun getPageBackTopRoundCornerDrawablePlain(colorValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
    // only the two top corners curve here, by 80 px.
    gd.cornerRadii = floatArrayOf(80F, 80F, 80F, 80F, 0F, 0F, 0F, 0F)
    // The stroke reuses the fill colour, so no separate border shows.
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getPageBackBotRoundCornerDrawablePlain(colorValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Mirror of the helper above: only bottom-right and bottom-left get the 80 px curve.
    gd.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 80F, 80F, 80F, 80F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getRoundedCornerBackDrawablePlain(colorValue: Int): StateListDrawable {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // All four corners take 40 px.
    gd.cornerRadii = floatArrayOf(40F, 40F, 40F, 40F, 40F, 40F, 40F, 40F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getBackTopRightBotRightRoundCornerDrawablePlain(colorValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Rounds top-right and bottom-right by 26 px and leaves the left edge square.
    gd.cornerRadii = floatArrayOf(0F, 0F, 26F, 26F, 26F, 26F, 0F, 0F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getBackCardViewRoundCornerDrawablePlain(colorValue: Int, colorStrokeValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Uniform 26 px corners with a 2 px outline in its own colour, unlike the helpers whose
    // outline matches the fill.
    gd.cornerRadii = floatArrayOf(26F, 26F, 26F, 26F, 26F, 26F, 26F, 26F)
    gd.setStroke(2, colorStrokeValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}


fun getBackTopLeftRoundCornerDrawablePlain(colorValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Only the first pair is non-zero, so only the top-left corner curves.
    gd.cornerRadii = floatArrayOf(26F, 26F, 0F, 0F, 0F, 0F, 0F, 0F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}


fun getBackTopRightRoundCornerDrawablePlain(colorValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Only the second pair is set: the top-right corner.
    gd.cornerRadii = floatArrayOf(0F, 0F, 26F, 26F, 0F, 0F, 0F, 0F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getItemBackBotLeftRoundCornerDrawablePlain(colorValue: Int, colorStrokeValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Only the last pair, the bottom-left corner, is rounded.
    gd.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 26F, 26F)
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}


fun getBtnBackTopLeftBotLeftRoundCornerDrawablePlain(colorValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Rounds the left-hand pair, top-left and bottom-left, by 80 px;
    // getBtnBackTopRightBotRightRoundCornerDrawablePlain rounds the right-hand pair.
    gd.cornerRadii = floatArrayOf(80F, 80F, 0F, 0F, 0F, 0F, 80F, 80F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getBtnBackTopRightBotRightRoundCornerDrawablePlain(colorValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    gd.cornerRadii = floatArrayOf(0F, 0F, 80F, 80F, 80F, 80F, 0F, 0F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getBackDrawablePlain(colorValue: Int, colorStrokeValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Square corners around a solid fill, with a 2 px outline in colorStrokeValue.
    gd.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
    gd.setStroke(2, colorStrokeValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getBackTopLeftBotLeftRoundCornerDrawablePlain(colorValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Same left-hand corners as getBtnBackTopLeftBotLeftRoundCornerDrawablePlain, but at 26 px
    // instead of 80 px.
    gd.cornerRadii = floatArrayOf(26F, 26F, 0F, 0F, 0F, 0F, 26F, 26F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getBackDrawableGradientTopToBottom(colorValue: Int, colorValue1: Int): Drawable? {
    // colorValue sits at the top and blends into colorValue1 at the bottom; no corners or stroke
    // are set.
    val colors = intArrayOf(colorValue, colorValue1)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getBackDrawableGradientBottomToTop(colorValue: Int, colorValue1: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue1)
    // BOTTOM_TOP reverses the direction, putting colorValue at the bottom and colorValue1 at the
    // top.
    val gd = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getBackTopLeftTopRightRoundCornerDrawable(
    colorValue: Int, colorStrokeValue: Int
): StateListDrawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Rounds the two top corners by 26 px and outlines them in colorStrokeValue.
    gd.cornerRadii = floatArrayOf(26F, 26F, 26F, 26F, 0F, 0F, 0F, 0F)
    gd.setStroke(1, colorStrokeValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}


fun getBackBotLeftBotRightRoundCornerDrawable(
    colorValue: Int, colorStrokeValue: Int
): StateListDrawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Rounds the two bottom corners by 26 px and outlines them in colorStrokeValue.
    gd.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 26F, 26F, 26F, 26F)
    gd.setStroke(1, colorStrokeValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getItemBackLeftBotRoundCornerDrawablePlain(colorValue: Int, colorStrokeValue: Int): Drawable? {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Elliptical bottom-left corner, 150 px wide and 120 px tall; the other three corners stay
    // square.
    gd.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 150F, 120F)
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getTopKeftBotRightRoundedCornerBackDrawablePlain(colorValue: Int): StateListDrawable {
    val colors = intArrayOf(colorValue, colorValue)
    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    // Diagonal pair: top-left and bottom-right curve by 20 px, while top-right and bottom-left
    // stay square.
    gd.cornerRadii = floatArrayOf(20F, 20F, 0F, 0F, 20F, 20F, 0F, 0F)
    gd.setStroke(1, colorValue);
    val res = StateListDrawable()
    res.addState(intArrayOf(), gd)
    return res
}

fun getButtonBackDrawableCircleGradient(colorValue: Int, secondColorValue: Int): GradientDrawable {
    val colors = intArrayOf(colorValue, secondColorValue)
    // The oval's fill runs horizontally, from colorValue on the left to secondColorValue on the
    // right, with no outline.
    val circleBack = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    circleBack.shape = GradientDrawable.OVAL
    circleBack.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
    return circleBack
}
