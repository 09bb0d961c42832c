/*
 * Kodein binding body that resolves a GoalSummaryRepository, Context, AuthSessionManager and
 * AppPreferences and passes them, in that order, to a new GoalSummaryViewModelFactory.
 */
package com.obladex.hcmv3

import android.content.Context
import app.feedback.GoalSummaryViewModelFactory
import goalsummary.repository.GoalSummaryRepository
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager

class DataSourceProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val rrInstance: GoalSummaryRepository = binding.instance()
    val apnInstance: Context = binding.instance()
    val asmInstance: AuthSessionManager = binding.instance()
    val adsInstance: AppPreferences = binding.instance()
    GoalSummaryViewModelFactory(
        rrInstance,
        apnInstance,
        asmInstance,
        adsInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: DataSourceProvider = DataSourceProvider(1)

    }

}
