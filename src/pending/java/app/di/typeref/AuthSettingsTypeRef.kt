/*
 * Empty Kodein TypeReference subclass capturing ThingsToDoRepository as its generic type.
 */
package app.di.typeref

import app.thingstodo.repository.ThingsToDoRepository
import org.kodein.type.TypeReference

class AuthSettingsTypeRef : TypeReference<ThingsToDoRepository>()
