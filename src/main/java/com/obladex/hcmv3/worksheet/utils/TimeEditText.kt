/*
 * A focusable text view that edits a 24-hour time as four digits, HH:MM, one digit at a time,
 * without a text cursor. The digit array and currentPosition are the shared state: the hour and
 * minutes properties read and write the digits, key input moves currentPosition, and updateText
 * renders both into a styled string. Keys reach onKeyEvent from hardware key-down and from the
 * custom input connection. Digit, DEL and SPACE keys change the digits or the position, while
 * ENTER and editor actions move focus on or end editing.
 */
package com.obladex.hcmv3.worksheet.utils

import android.content.Context
import android.graphics.Color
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

import androidx.appcompat.widget.AppCompatTextView

class TimeEditText : AppCompatTextView {

    /**
     * Digits in display order: hour tens, hour ones, minute tens, minute ones; an index here
     * equals a currentPosition value.
     */
    private val digits = IntArray(4)
    private var currentPosition = POSITION_NONE
    /**
     * While true, sendKeyEvent in the input connection drops incoming keys; updateText sets it
     * only around setText.
     */
    var ignoreKeyPress: Boolean = false
    /**
     * The android imeOptions value from the layout XML, merged into the editor info later.
     */
    private var mImeOptions = 0

    internal var hour: Int
        get() = digits[0] * 10 + digits[1]
        set(hour) {
            // Wraps past 23 before splitting, e.g. 25 gives 25 % 24 = 1, so the digits become 0
            // and 1.
            digits[0] = hour % 24 / 10
            digits[1] = hour % 24 % 10
            updateText()
        }

    internal var minutes: Int
        get() = digits[2] * 10 + digits[3]
        set(min) {
            // Wraps past 59, e.g. 75 gives 15, so the digits become 1 and 5.
            digits[2] = min % 60 / 10
            digits[3] = min % 60 % 10
            updateText()
        }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context!!, attrs, defStyle) {
        isFocusableInTouchMode = true

        if (attrs != null && !isInEditMode) {
            mImeOptions = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android",
                "imeOptions",
                0
            )
        }
        updateText()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Gaining focus selects the hour tens digit, and losing it clears the selection.
        currentPosition = if (focused) 0 else POSITION_NONE
        updateText()
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    private fun updateText() {
        // Maps a digit index to a character index in "HH:MM" by skipping the colon, e.g. position
        // 2 maps to 3 and position 3 maps to 4.
        val colonPosition = if (currentPosition > 1) currentPosition + 1 else currentPosition
        val color = textColors.defaultColor
        val text = SpannableString(String.format("%02d:%02d", hour, minutes))

        if (currentPosition >= 0) {
            // Keeps the RGB part of the text colour and sets alpha to 0xA0, dimming every
            // character so the selected one stands out.
            text.setSpan(ForegroundColorSpan(color and 0xffffff or 0xa0000000.toInt()), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), colonPosition, colonPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(Color.BLACK), colonPosition, colonPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(BackgroundColorSpan(0x40808080), colonPosition, colonPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        ignoreKeyPress = true
        setText(text)
        ignoreKeyPress = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            this.requestFocusFromTouch()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
            if (currentPosition == POSITION_NONE) {
                currentPosition = 0
                updateText()
            }
        }
        // Every touch event is consumed, but focus and the keyboard are only requested on
        // ACTION_UP.
        return true
    }

    private fun onKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {

        // A null event is allowed and counts as a key down; deleteSurroundingText sends one with
        // DEL.
        if (event != null && event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Moves back one digit with wraparound: (p + 3) % 4 turns 0 into 3. With no selection
            // it starts at 3.
            currentPosition = if (currentPosition >= 0) (currentPosition + 3) % 4 else 3
            updateText()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            // Moves forward with wraparound, so 3 goes to 0 and POSITION_NONE (-1) goes to 0.
            currentPosition = (currentPosition + 1) % 4
            updateText()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // If no view lies below, or it refuses focus, the keyboard is hidden and editing ends.
            val view = focusSearch(View.FOCUS_DOWN)
            var result = view != null
            if (result) {
                result = view!!.requestFocus(View.FOCUS_DOWN)
            }
            if (!result) {
                hideKeyboard()
                currentPosition = POSITION_NONE
                updateText()
            }
            return true
        }

        if (event != null) {
            val ch = event.unicodeChar.toChar()
            if (ch in '0'..'9') {
                currentPosition = if (currentPosition == POSITION_NONE) 0 else currentPosition
                // The last digit accepts 0-9. The hour tens digit accepts up to 2, the hour ones
                // digit accepts up to 3 only when the tens digit is 2, and the minute tens digit
                // accepts up to 5.
                var filled = currentPosition == 3
                var value = ch - '0'
                when (currentPosition) {
                    0 -> {
                        filled = value <= 2
                    }
                    1 -> {
                        filled = digits[0] < 2 || value <= 3
                    }
                    2 -> {
                        filled = value < 6
                    }
                }

                if (filled) {
                    // keep the hour at 23 or below when its tens digit becomes 2
                    if (currentPosition == 0 && value == 2) {
                        // For example, 19 with 2 typed first becomes 23.
                        if (digits[1] > 3) {
                            digits[1] = 3
                        }
                    }
                    digits[currentPosition] = value
                    // After the fourth digit the selection clears, but focus stays.
                    currentPosition = if (currentPosition < 3) currentPosition + 1 else POSITION_NONE
                    updateText()
                }
                // A rejected digit is still consumed and leaves the digits unchanged.
                return true
            }
        }
        // Non-digit keys are reported as unhandled.
        return false
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return onKeyEvent(keyCode, event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.actionLabel = null
        outAttrs.label = "time"
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        // A number keyboard without fullscreen extract mode, plus any options from the XML.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or mImeOptions
        var imeActionId = outAttrs.imeOptions and EditorInfo.IME_MASK_ACTION
        // If the XML gave no action, the code picks NEXT when a view lies below and DONE
        // otherwise.
        if (imeActionId == 0) {
            if (focusSearch(View.FOCUS_DOWN) != null) {
                imeActionId = EditorInfo.IME_ACTION_NEXT
            } else {
                imeActionId = EditorInfo.IME_ACTION_DONE
            }
            outAttrs.imeOptions = outAttrs.imeOptions or imeActionId
        }
        // A non-editor connection: deletes, keys and editor actions are all routed back into this
        // view's logic.
        return object : BaseInputConnection(this, false) {
            override fun performEditorAction(actionCode: Int): Boolean {
                if (actionCode == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    currentPosition = POSITION_NONE
                    updateText()
                } else if (actionCode == EditorInfo.IME_ACTION_NEXT) {
                    val view = focusSearch(View.FOCUS_DOWN)
                    if (view != null) {
                        view.requestFocus(View.FOCUS_DOWN)
                    }
                }
                return true
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // Any deletion counts as one DEL press, whatever the lengths.
                onKeyEvent(KeyEvent.KEYCODE_DEL, null)
                return true
            }

            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (!ignoreKeyPress) {
                    onKeyEvent(event.keyCode, event)
                }
                return true
            }
        }
    }

    companion object {

        /**
         * Marks that no digit is selected, so updateText draws no highlight.
         */
        private const val POSITION_NONE = -1
    }
}
