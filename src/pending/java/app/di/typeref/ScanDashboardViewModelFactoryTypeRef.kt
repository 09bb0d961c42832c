/*
 * Empty Kodein TypeReference subclass capturing ScanDashboardViewModelFactory as its generic type.
 */
package app.di.typeref

import app.attendance.ScanDashboardViewModelFactory
import org.kodein.type.TypeReference

class ScanDashboardViewModelFactoryTypeRef : TypeReference<ScanDashboardViewModelFactory>()
