/*
 * Captures the type Any as a Kodein TypeReference by subclassing it.
 */
package app.di

import org.kodein.type.TypeReference

class AnyTypeRefA : TypeReference<Any>()
