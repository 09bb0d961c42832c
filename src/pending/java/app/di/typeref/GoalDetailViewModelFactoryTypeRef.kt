/*
 * Empty Kodein TypeReference subclass capturing GoalDetailViewModelFactory as its generic type.
 */
package app.di.typeref

import app.feedback.GoalDetailViewModelFactory
import org.kodein.type.TypeReference

class GoalDetailViewModelFactoryTypeRef : TypeReference<GoalDetailViewModelFactory>()
