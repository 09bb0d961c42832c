/*
 * Kodein TypeReference capturing the Application type as a generic type token.
 */
package app.di2

import android.app.Application
import org.kodein.type.TypeReference

internal class ApplicationType : TypeReference<Application>()
