/*
 * Empty Kodein TypeReference subclass capturing AttendanceRepository as its generic type.
 */
package app.di.typeref

import app.repository.AttendanceRepository
import org.kodein.type.TypeReference

class AttendanceRepositoryTypeRef2 : TypeReference<AttendanceRepository>()
