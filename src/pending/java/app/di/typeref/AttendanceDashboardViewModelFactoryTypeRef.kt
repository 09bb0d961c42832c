/*
 * Empty Kodein TypeReference subclass capturing AttendanceDashboardViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import app.overtime.AttendanceDashboardViewModelFactory
import org.kodein.type.TypeReference

class AttendanceDashboardViewModelFactoryTypeRef : TypeReference<AttendanceDashboardViewModelFactory>()
