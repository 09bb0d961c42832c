/*
 * Empty Kodein TypeReference subclass that captures RecruitmentRequisitionViewModelFactory as its
 * generic type.
 */
package app.di.typeref

import app.requisition.RecruitmentRequisitionViewModelFactory
import org.kodein.type.TypeReference

class RecruitmentRequisitionViewModelFactoryTypeRef : TypeReference<RecruitmentRequisitionViewModelFactory>()
