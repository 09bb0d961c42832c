/*
 * Empty Kodein TypeReference subclass capturing MobileRoleRightsViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import app.team.ui.MobileRoleRightsViewModelFactory
import org.kodein.type.TypeReference

class MobileRoleRightsViewModelFactoryTypeRef : TypeReference<MobileRoleRightsViewModelFactory>()
