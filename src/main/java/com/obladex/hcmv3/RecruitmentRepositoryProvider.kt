/*
 * Wraps the recruitment API interface, the type RecruitmentApiProvider returns, in a
 * RecruitmentRepository; resolution fails unless that interface is bound.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.recruitment.data.network.RecruitmentAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.recruitment.repository.RecruitmentRepository

val RecruitmentRepositoryProvider: NoArgBindingDI<Any>.() -> RecruitmentRepository = {
    val recruitmentApi: RecruitmentAPIInterface = instance()
    RecruitmentRepository(recruitmentApi)
}
