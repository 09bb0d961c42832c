/*
 * Kodein TypeReference capturing the TextServicesManager type as a generic type token.
 */
package app.di2

import android.view.textservice.TextServicesManager
import org.kodein.type.TypeReference

internal class TextServicesManagerType : TypeReference<TextServicesManager>()
