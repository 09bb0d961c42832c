/*
 * Empty Kodein TypeReference subclass capturing ScanViewModelFactory as its generic type.
 */
package app.di.typeref

import app.attendance.ScanViewModelFactory
import org.kodein.type.TypeReference

class ScanViewModelFactoryTypeRef : TypeReference<ScanViewModelFactory>()
