/*
 * Empty Kodein TypeReference subclass capturing AttendanceRequestViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import app.overtime.AttendanceRequestViewModelFactory
import org.kodein.type.TypeReference

class AttendanceRequestViewModelFactoryTypeRef : TypeReference<AttendanceRequestViewModelFactory>()
