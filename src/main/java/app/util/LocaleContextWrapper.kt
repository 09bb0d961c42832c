package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import app.prefs.PreferenceStore
import java.util.Locale

object LocaleContextWrapper {
    fun applyLocale(context: Context): Context {
        // Creates the store on first use, or again if either static field has been cleared.
        // the store must exist before the language is read
        PreferenceStore.getInstance(context)!!
        // A null language throws NullPointerException.
        val selectedLang = PreferenceStore.getAppLanguage()!!

        val locale = Locale(selectedLang)
        // This sets process-wide defaults, so default-locale formatting elsewhere, such as
        // NumberHelper.formatTwoDigits, follows the chosen language.
        Locale.setDefault(locale)

        val resources: Resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLayoutDirection(locale)
        config.setLocale(locale)

        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        // The passed context is unchanged; only the returned one carries the new locale and layout
        // direction.
        return context.createConfigurationContext(config)
    }
}
