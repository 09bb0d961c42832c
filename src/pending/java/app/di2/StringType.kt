/*
 * Kodein TypeReference capturing the Kotlin String type as a generic type token.
 */
package app.di2

import org.kodein.type.TypeReference

internal class StringType : TypeReference<kotlin.String>()
