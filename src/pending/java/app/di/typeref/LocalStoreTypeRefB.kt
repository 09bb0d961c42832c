/*
 * Empty Kodein TypeReference subclass capturing TimeSheetRepository as its generic type.
 */
package app.di.typeref

import attendance.timesheet.requests.TimeSheetRepository
import org.kodein.type.TypeReference

class LocalStoreTypeRefB : TypeReference<TimeSheetRepository>()
