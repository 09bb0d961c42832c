/*
 * Empty Kodein TypeReference subclass capturing DashboardRepository as its generic type.
 */
package app.di.typeref

import app.dashboard.DashboardRepository
import org.kodein.type.TypeReference

class DashboardRepositoryTypeRef : TypeReference<DashboardRepository>()
