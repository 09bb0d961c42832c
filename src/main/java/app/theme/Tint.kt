package app.theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.obladex.hcmv3.common.data.AuthDataHandler

/** A calendar day's event marker tinted in the theme's accent colour. */
fun setTint(authDataHandler: AuthDataHandler, view: TextView) {
    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor())))
    view.backgroundTintList = ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor()))
}
