/*
 * Empty Kodein TypeReference subclass capturing LeaveCalendarListViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import app.leave.viewmodel.LeaveCalendarListViewModelFactory
import org.kodein.type.TypeReference

class LeaveCalendarListViewModelFactoryTypeRef : TypeReference<LeaveCalendarListViewModelFactory>()
