package app.di.typeref

import attendance.AttendanceRepository
import org.kodein.type.TypeReference

class AttendanceRepositoryTypeRef2 : TypeReference<AttendanceRepository>()
