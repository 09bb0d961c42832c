/*
 * Empty Kodein TypeReference subclass capturing ScanRepository as its generic type.
 */
package app.di.typeref

import scan.repository.ScanRepository
import org.kodein.type.TypeReference

class ScanRepositoryTypeRef2 : TypeReference<ScanRepository>()
