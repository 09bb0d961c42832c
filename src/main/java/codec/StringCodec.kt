package codec

import android.util.Base64
import java.nio.charset.Charset

/**
 * Base64 of a text's bytes, as the form-data requests send it (check is the caller's label for the bytes).
 */
object StringCodec {
    fun encode(text: String, charset: Charset, check: String, flags: Int): String =
        Base64.encodeToString(text.toByteArray(charset), flags)
}
