/*
 * Kodein binding body that resolves GoalSummaryRepository, Context, AuthSessionManager and
 * AppPreferences and returns a new FeedbackDetailViewModelFactory built from them.
 */
package com.obladex.hcmv3

import android.content.Context
import app.feedback.FeedbackDetailViewModelFactory
import goalsummary.repository.GoalSummaryRepository
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager

class RepositoryProvider3(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val rrInstance: GoalSummaryRepository = binding.instance()
    val apnInstance: Context = binding.instance()
    val asmInstance: AuthSessionManager = binding.instance()
    val adsInstance: AppPreferences = binding.instance()
    // It takes the same four dependencies, in the same order, as the GoalSummaryViewModelFactory
    // binding, so both factories share one repository type and one argument layout.
    FeedbackDetailViewModelFactory(
        rrInstance,
        apnInstance,
        asmInstance,
        adsInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: RepositoryProvider3 = RepositoryProvider3(1)

    }

}
