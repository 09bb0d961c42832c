/*
 * Empty Kodein TypeReference subclass capturing FormatSelector as its generic type.
 */
package app.di.typeref

import app.util.FormatSelector
import org.kodein.type.TypeReference

class FormatSelectorTypeRef6 : TypeReference<FormatSelector>()
