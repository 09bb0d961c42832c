/*
 * Empty Kodein TypeReference subclass capturing ApplyLeaveRepository as its generic type.
 */
package app.di.typeref

import leave.repository.ApplyLeaveRepository
import org.kodein.type.TypeReference

class ApplyLeaveRepositoryTypeRef : TypeReference<ApplyLeaveRepository>()
