package app.di.typeref

import attendance.AttendanceRepository
import org.kodein.type.TypeReference

class AttendanceRepositoryTypeRef : TypeReference<AttendanceRepository>()
