/*
 * Edits a 24-hour time as four digits (hhmm) with a movable cursor instead of free text. Hardware
 * keys (onKeyDown) and soft-keyboard input (the custom InputConnection) both go through handleKey,
 * which validates a digit, stores it in digits, advances cursorIndex and calls refreshDisplay.
 * refreshDisplay rebuilds the whole "hh:mm" text with spans that mark the cursor, and it sets
 * ignoreKeyPress while doing so, so the replacement does not feed back into handleKey. Focus
 * changes, touches and IME actions only move or clear the cursor.
 */
package com.obladex.hcmv3.common.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import java.util.Locale
import androidx.appcompat.widget.AppCompatEditText

class TimeEditText(context: Context?, attrs: AttributeSet?) : AppCompatEditText(context!!, attrs, 0) {


    /**
     * While true, key events from the InputConnection are dropped; refreshDisplay sets it around
     * setText.
     */
    var ignoreKeyPress: Boolean = false
    private val digits = IntArray(4) { 0 } // 4 digits in order hhmm
    /**
     * Index 0..3 of the digit being edited, or -1 when no digit is selected and no cursor is
     * drawn.
     */
    private var cursorIndex = -1
    var hour: Int
        get() = digits[0] * 10 + digits[1]
        set(hour) {
            // Wraps out-of-range input: hour = 25 stores digits 0 and 1, which show as 01.
            val hr = hour % 24
            digits[0] = hr / 10 // tens digit
            digits[1] = hr % 10 // units digit
            refreshDisplay()
        }
    var minutes: Int
        get() = digits[2] * 10 + digits[3]
        set(minutes) {
            // minutes = 75 becomes 15, stored as digits 1 and 5.
            val min = minutes % 60
            digits[2] = min / 10 // tens digit
            digits[3] = min % 10 // units digit
            refreshDisplay()
        }

    // imeOptions taken from the layout attributes
    private var imeOptionFlags = EditorInfo.IME_NULL

    init {
        isFocusableInTouchMode = true
        if (attrs != null && !isInEditMode) {
            // Reads the raw android:imeOptions value from the layout; this is skipped in the
            // layout editor.
            imeOptionFlags = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "imeOptions", 0)
        }
        refreshDisplay()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        outAttrs.actionLabel = null
        outAttrs.label = "time"
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = imeOptionFlags or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // With no action set in the layout, Next is chosen when a focusable view lies below,
        // otherwise Done.
        if (outAttrs.imeOptions and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_UNSPECIFIED) {
            if (focusSearch(View.FOCUS_DOWN) != null) {
                outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_ACTION_NEXT
            } else {
                outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_ACTION_DONE
            }
        }
        // deleteSurroundingText is treated as a single backspace whatever lengths are passed, and
        // every callback reports success.
        return object : BaseInputConnection(this, false) {
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                handleKey(KeyEvent.KEYCODE_DEL, null)
                return true
            }

            override fun performEditorAction(actionCode: Int): Boolean {
                when (actionCode) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        val next = focusSearch(View.FOCUS_DOWN)
                        next?.requestFocus(View.FOCUS_DOWN)
                    }

                    EditorInfo.IME_ACTION_DONE -> {
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(windowToken, 0)
                        cursorIndex = -1
                        refreshDisplay()
                    }
                }
                return true
            }

            override fun sendKeyEvent(event: KeyEvent): Boolean {
                // Key events that arrive while refreshDisplay is replacing the text are swallowed.
                if (!ignoreKeyPress) {
                    handleKey(event.keyCode, event)
                }
                return true
            }
        }
    }


    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Gaining focus puts the cursor on the first hour digit; losing focus removes the
        // highlight.
        cursorIndex = if (focused) START_INDEX else -1
        refreshDisplay()
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Direct key presses (e.g. from a hardware keyboard).
        return handleKey(keyCode, event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The value 1 matches MotionEvent.ACTION_UP.
        val ACTION_UP = 0x1
        if (event.action == ACTION_UP) {
            requestFocusFromTouch()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
            if (cursorIndex == -1) {
                cursorIndex = START_INDEX
                refreshDisplay()
            }
        }
        // Every touch event is consumed, so the base EditText's own selection and cursor handling
        // never runs.
        return true
    }

    private fun handleKey(keyCode: Int, event: KeyEvent?): Boolean {
        fun ret(x: Boolean) = x

        fun ret() = ret(true)
        // Only key-down events act, and up events return false. A null event (from
        // deleteSurroundingText) skips this check.
        if (event != null && event.action != KeyEvent.ACTION_DOWN) return false
        when (keyCode) {
            KeyEvent.KEYCODE_DEL // backward
            -> {
                // Moves back one digit cyclically: with four digits, 0 becomes 3 and 2 becomes 1,
                // and with no cursor it starts at the last digit. Digits are not cleared.
                cursorIndex = if (cursorIndex >= 0) {
                    (cursorIndex + (digits.size - 1)) % digits.size
                } else {
                    digits.size - 1
                }
                refreshDisplay()
                return ret()
            }

            KeyEvent.KEYCODE_SPACE // forward
            -> {
                // Moves forward cyclically: 3 wraps to 0, and -1 (no cursor) becomes 0.
                cursorIndex = (cursorIndex + 1) % digits.size
                refreshDisplay()
                return ret()
            }

            KeyEvent.KEYCODE_ENTER
            -> {
                val next = focusSearch(View.FOCUS_DOWN)
                // If no view below takes focus, editing ends: the keyboard is hidden and the
                // cursor cleared.
                val done = next?.requestFocus(View.FOCUS_DOWN) ?: false
                if (!done) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                    cursorIndex = -1
                    refreshDisplay()
                }
                return ret()
            }

            else -> {}
        }

        // A null event or a non-digit character returns false, so the key is reported as
        // unhandled.
        val enter = event?.unicodeChar?.toChar()
        if (enter == null || enter !in '0'..'9') return false
        // else: a number
        val index: Int = if (cursorIndex != -1) cursorIndex else 0
        var number = enter - '0'
        cursorIndex = index
        when (index) {
            0, 1, 2, 3 -> {
                // can we?
                if (index == 0 && number > 2 ||
                    index == 1 && digits[0] >= 2 && number > 3 ||
                    index == 2 && number > 5
                ) {
                    // A digit that would make an invalid time is consumed but ignored, and the
                    // cursor stays on that digit. Examples are 7 at index 0, 4 at index 1 when the
                    // tens digit is 2, and 6 at index 2.
                    return ret()
                }
                // keep the hour below 24 when the first digit becomes 2
                if (index == 0 && number == 2 && digits[1] > 3) {
                    // For example, 18 with a 2 typed over the first digit becomes 23 rather than
                    // 28.
                    digits[1] = 3
                }
                digits[index] = number
                cursorIndex = index + 1
                // After the last minute digit, the cursor is cleared rather than wrapping.
                if (cursorIndex >= digits.size) cursorIndex = -1
                refreshDisplay()
                return ret()
            }

            else -> {}
        }
        return ret()
    }


    private fun refreshDisplay() {
        // get the displayString; but if we're > index 1, increase index to avoid ':' (col)
        val adjustedIndex: Int = if (cursorIndex > 1) {
            // Cursor 2 highlights text position 3 and cursor 3 position 4 of "hh:mm".
            cursorIndex + 1
        } else {
            cursorIndex
        }
        // The default text color with its alpha replaced, used to dim the whole time while a digit
        // is selected.
        val hilit = (textColors.defaultColor and 0xffffff) or -0x60000000 // 60% opacity
        val timeText = String.format(Locale.ENGLISH, "%02d:%02d", hour, minutes)
        val displayString = SpannableString(timeText)

        // Spans are added only while a digit is selected: the whole text is dimmed, then the
        // selected character is made bold and opaque black on a translucent grey background.
        if (adjustedIndex >= 0) {
            displayString.setSpan(
                ForegroundColorSpan(hilit), START_INDEX, START_INDEX + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            displayString.setSpan(
                StyleSpan(Typeface.BOLD), START_INDEX + adjustedIndex, START_INDEX + adjustedIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            displayString.setSpan(
                ForegroundColorSpan(-0x1000000), START_INDEX + adjustedIndex, START_INDEX + adjustedIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            displayString.setSpan(
                BackgroundColorSpan(0x40808080), START_INDEX + adjustedIndex,
                START_INDEX + adjustedIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Ignore key events raised while the text is replaced
        ignoreKeyPress = true
        setText(displayString) // raise events
        ignoreKeyPress = false
    }

    companion object {
        /**
         * Offset of the time within the displayed text; every span position is relative to it.
         */
        private val START_INDEX = 0
    }
}
