/*
 * Stores string, int and boolean settings in the app's default shared preferences, encrypting each
 * value into a string before saving it. Every write encrypts and then commits synchronously. Every
 * read decrypts the stored string and converts it back to the requested type, so a key must be
 * read with the reader that matches its writer. The get/put wrappers add caller defaults that
 * apply only when a key is absent.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.obladex.hcmv3.common.utils.CryptLib

import com.obladex.hcmv3.common.data.CommonDataHandler

import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class EncryptedPreferenceHelper(
    context: Context,
    private val commonDataHandler: CommonDataHandler
) {
    private val context: Context = context.applicationContext

    /**
     * Both secret arguments are derived from commonDataHandler.getPreferenceKey(), so values
     * decrypt only under the same key. On any exception the trace is printed and "" is returned,
     * and that "" is what gets stored.
     */
    private fun encrypt(clearText: String): String {
        try {
            return CryptLib().encrypt(clearText, CryptLib.SHA256(commonDataHandler.getPreferenceKey(), 32), commonDataHandler.getPreferenceKey())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * On any failure it prints the trace and returns "". The readers then treat that as an empty
     * string, 0 or false.
     */
    private fun decrypt(encryptedText: String): String {
        try {
            return CryptLib().decrypt(encryptedText, CryptLib.SHA256(commonDataHandler.getPreferenceKey(), 32), commonDataHandler.getPreferenceKey())
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * This getter is looked up again on every access rather than cached.
     */
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    fun writeString(key: String, value: String) {
        val cipheredValue = encrypt(value)
        val editor = preferences.edit()
        editor.putString(key, cipheredValue).commit()
    }

    fun readString(key: String): String {
        // A missing key and a stored empty string both return "" without calling decrypt.
        return if (preferences.getString(key, "") != "" && preferences.getString(key, "") != null) {
            decrypt(preferences.getString(key, "")!!)
        } else {
            ""
        }
    }

    fun writeInt(value: Int, key: String) {
        val cipheredValue = encrypt(value.toString() + "")
        val editor = preferences.edit()
        editor.putString(key, cipheredValue).commit()
    }

    fun readInt(key: String): Int {
        // A missing key passes "0" to decrypt. Any result that is not a whole number, such as ""
        // from a failed decrypt, yields 0.
        return decrypt(preferences.getString(key, 0.toString() + "")!!).toIntOrNull() ?: 0
    }

    fun writeBoolean(key: String, value: Boolean) {
        val cipheredValue = encrypt(value.toString() + "")
        val editor = preferences.edit()
        editor.putString(key, cipheredValue).commit()
    }

    fun readBoolean(key: String): Boolean {
        // An absent key returns false, and so does a stored plain-text "false". Anything else is
        // decrypted, and only a result equal to "true", ignoring case, gives true.
        return if (preferences.getString(key, false.toString() + "") != "false") {
            decrypt(preferences.getString(key, false.toString() + "")!!).toBoolean()

        } else {
            false
        }
    }

    // The names the other preference classes use for the same reads and writes.
    fun getString(key: String, defValue: String = ""): String = readString(key).ifEmpty { defValue }
    fun putString(key: String, value: String) = writeString(key, value)
    /**
     * Presence is checked first, so defValue covers only an absent key, not a value that fails to
     * decrypt.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean = if (isStringAvailable(key)) readBoolean(key) else defValue
    fun getBoolean(key: String): Boolean = getBoolean(key, false)
    fun putBoolean(key: String, value: Boolean) = writeBoolean(key, value)
    fun getInt(key: String, defValue: Int): Int = if (isStringAvailable(key)) readInt(key) else defValue
    fun putInt(key: String, value: Int) = writeInt(value, key)
    fun putInt(value: Int, key: String) = writeInt(value, key)
    fun isStringAvailable(key: String): Boolean = preferences.contains(key)

}
