/*
 * Empty Kodein TypeReference subclass capturing ReimbursementDocsViewModelFactory as its generic
 * type.
 */
package app.di.typeref

import app.requisition.ReimbursementDocsViewModelFactory
import org.kodein.type.TypeReference

class ReimbursementDocsViewModelFactoryTypeRef : TypeReference<ReimbursementDocsViewModelFactory>()
