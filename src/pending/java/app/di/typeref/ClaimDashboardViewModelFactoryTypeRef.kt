/*
 * Empty Kodein TypeReference subclass capturing ClaimDashboardViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import claim.viewmodel.ClaimDashboardViewModelFactory
import org.kodein.type.TypeReference

class ClaimDashboardViewModelFactoryTypeRef : TypeReference<ClaimDashboardViewModelFactory>()
