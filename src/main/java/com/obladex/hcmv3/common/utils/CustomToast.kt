/*
 * Builds and shows a short, centred toast from a custom layout. It inflates the layout, sets a
 * background made from a fixed colour and the caller's colour, writes the message, and picks the
 * text colour from a one-letter type code. All of this happens in one call on the companion
 * object.
 */
package com.obladex.hcmv3.common.utils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.obladex.hcmv3.common.R

class CustomToast {
    companion object {
        private lateinit var layoutInflater: LayoutInflater
        fun makeCustomToast(activity: Activity, message: String, type: String, colorValue: Int) {
            // The shared field is reassigned on every call, so it always holds the inflater of the
            // latest activity passed in.
            layoutInflater = LayoutInflater.from(activity)
            val layout = layoutInflater.inflate(
                R.layout.layout_toast,
                activity.findViewById(R.id.layout_toast_root)
            )
            layout.background = getBackCardViewRoundCornerDrawablePlain(
                ContextCompat.getColor(
                    activity,
                    R.color.custom_color9
                ), colorValue
            )
            val view = layout.findViewById<View>(R.id.imgToast) as ImageView
            val text = layout.findViewById<View>(R.id.toast_txt) as TextView
            text.text = message
            // Codes match case-insensitively. "W" and "E" get the same colour, and any other code
            // keeps the layout's own text colour.
            if (type.equals("S", ignoreCase = true)) {
                text.setTextColor(colorValue)
            } else if (type.equals("W", ignoreCase = true)) {
                text.setTextColor(ContextCompat.getColor(activity, R.color.custom_color6))
            } else if (type.equals("E", ignoreCase = true)) {
                text.setTextColor(ContextCompat.getColor(activity, R.color.custom_color6))
            }
            val toast = Toast(activity.applicationContext)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        }
    }
}
