/*
 * Empty Kodein TypeReference subclass capturing Android Context as its generic type.
 */
package app.di.typeref

import android.content.Context
import org.kodein.type.TypeReference

class ContextTypeRefF : TypeReference<Context>()
