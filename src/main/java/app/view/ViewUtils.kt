/*
 * Collects view helpers in one object: running per-view callback lists kept in view tags, escaping
 * a protobuf ByteString into printable text, loading round avatars through Picasso, colour setters
 * for text and images, and a deep Bundle comparison. Each helper is @JvmStatic, so Java callers
 * reach it as a static method, with any extension receiver passed as the first argument.
 */
package app.view

import com.squareup.picasso.Picasso
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.allViews
import androidx.datastore.preferences.protobuf.ByteString
import app.R
import app.shared.ObjectEquality
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Utility functions for view operations.
 */
object ViewUtils {

    @JvmStatic
    fun View.runDetachCallbacks() {
        // allViews covers this view and all its descendants; a view without a holder gets an empty
        // one stored under tag_detach.
        allViews.forEach {
            val holder: CallbackHolder =
                it.getTag(R.id.tag_detach) as CallbackHolder? ?: CallbackHolder().also { nested ->
                    it.setTag(R.id.tag_detach, nested)
                }
            // Callbacks run from the last added to the first, and the list is left in place, so a
            // second call runs them again.
            for (i in holder.callbacks.lastIndex downTo 0) {
                holder.callbacks[i].run()
            }
        }
    }

    @JvmStatic
    fun ByteString.escapeBytes(): String {
        val builder = StringBuilder(size())
        for (i in 0 until size()) {
            val byte = byteAt(i)

            when (byte.toInt()) {
                0x07 -> builder.append("\\a")
                0x08 -> builder.append("\\b")
                0x09 -> builder.append("\\t")
                0x0A -> builder.append("\\n")
                0x0B -> builder.append("\\v")
                0x0C -> builder.append("\\f")
                0x0D -> builder.append("\\r")
                0x22 -> builder.append("\\\"")
                0x27 -> builder.append("\\'")
                0x5C -> builder.append("\\\\")
                else -> {
                    if (byte >= 0x20 && byte <= 0x7E) {
                        builder.append(byte.toInt().toChar())
                    } else {
                        // Non-printable bytes are written as a three-digit octal escape
                        builder.append('\\')
                        // Bytes are signed, so values from 0x80 up arrive here as negatives. toInt
                        // sign-extends them, and the mask on the top digit keeps it between 0 and
                        // 3, so 0xFF (-1) gives 3, 7, 7 and is written as \377.
                        builder.append((((byte.toInt() ushr 6) and 0x3) + '0'.code).toChar())
                        builder.append((((byte.toInt() ushr 3) and 0x7) + '0'.code).toChar())
                        builder.append((((byte.toInt()) and 0x7) + '0'.code).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun loadCircleImage(imageView: CircleImageView, url: String) {
        // An empty url loads nothing and leaves the view's current image as it is.
        if (url != "") {
            Picasso.get().load(url)
                .placeholder(R.drawable.user_avatar)
                .error(R.drawable.user_avatar)
                .noFade()
                .into(imageView)
        }
    }

    @JvmStatic
    fun TextView.setTextColor(@ColorInt color: Int) {
        // This call resolves to TextView's own member method, because members take precedence over
        // extensions, so it does not recurse.
        this.setTextColor(color)
    }

    @JvmStatic
    fun ImageView.setImageTint(@ColorInt color: Int) {
        this.setColorFilter(color)
    }

    /** The travel form's binding passes the colour first. */
    @JvmStatic
    fun setImageTint(@ColorInt color: Int, view: ImageView) = view.setImageTint(color)
    
    /**
     * Two bundles match when they hold the same keys with matching values. Nested Bundles are
     * compared recursively, arrays element by element through ObjectEquality.equal, and other
     * values with equals. For example, two Bundles each mapping a key to intArrayOf(1, 2) match,
     * although the two arrays are not equal under equals.
     */
    @JvmStatic
    fun areBundlesEqual(a: Bundle?, b: Bundle?): Boolean {
        if (a == null && b == null) return true
        if (a == null || b == null) return false
        if (a.size() != b.size()) return false
        for (key in a.keySet()) {
            // Since both sizes are equal, finding every key of a in b means the two hold the same
            // key set.
            if (!b.containsKey(key)) return false
            val va = a.get(key)
            val vb = b.get(key)
            if (va == null || vb == null) {
                if (va != null || vb != null) return false
                continue
            }
            if (va is Bundle) {
                if (vb !is Bundle || !areBundlesEqual(va, vb)) return false
                continue
            }
            if (va.javaClass.isArray) {
                val lenA = java.lang.reflect.Array.getLength(va)
                if (!vb.javaClass.isArray || lenA != java.lang.reflect.Array.getLength(vb)) return false
                for (i in 0 until lenA) {
                    if (!ObjectEquality.equal(
                            java.lang.reflect.Array.get(va, i),
                            java.lang.reflect.Array.get(vb, i)
                        )
                    ) return false
                }
                continue
            }
            if (va != vb) return false
        }
        return true
    }
}
