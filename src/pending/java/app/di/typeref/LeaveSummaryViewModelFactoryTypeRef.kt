/*
 * Empty Kodein TypeReference subclass capturing LeaveSummaryViewModelFactory as its generic type.
 */
package app.di.typeref

import app.leave.viewmodel.LeaveSummaryViewModelFactory
import org.kodein.type.TypeReference

class LeaveSummaryViewModelFactoryTypeRef : TypeReference<LeaveSummaryViewModelFactory>()
