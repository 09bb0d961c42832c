/*
 * Holds one shared PreferenceStore and the default shared preferences in companion state, and
 * reads the saved app language from them, with "en" when none is saved. prefs is delegated to the
 * public sharedPreferences field.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

class PreferenceStore {
    /** The saved language, as the settings screen reads it through the instance. */
    fun getAppLanguage(): String? = Companion.getAppLanguage()

    companion object {
        @JvmField var sharedPreferences : SharedPreferences? = null
        private var prefs by ::sharedPreferences
        private var instance : PreferenceStore?= null
        @JvmStatic fun getInstance(): PreferenceStore? = instance
        @JvmStatic fun setInstance(store: PreferenceStore?) { instance = store }
        fun getInstance(context: Context?): PreferenceStore? {
            // A null context still creates the instance but leaves prefs null, so getAppLanguage
            // then throws at prefs!!.
            if (instance == null || prefs == null) {
                val store = PreferenceStore()
                context?.let {
                    prefs = PreferenceManager.getDefaultSharedPreferences(it)
                }
                instance = store
            }
            return instance
        }

        fun getAppLanguage(): String? {
            return prefs!!.getString("appLanguage", "en")
        }

    }
}
