package app.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints the image with [tint]. */
fun ImageView.applyTintFromList(tint: ColorStateList) = ImageViewCompat.setImageTintList(this, tint)
