/*
 * Empty Kodein TypeReference subclass capturing GoalSummaryRepository as its generic type.
 */
package app.di.typeref

import goalsummary.repository.GoalSummaryRepository
import org.kodein.type.TypeReference

class GoalSummaryRepositoryTypeRef : TypeReference<GoalSummaryRepository>()
