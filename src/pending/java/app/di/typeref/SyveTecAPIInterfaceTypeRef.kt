/*
 * Empty Kodein TypeReference subclass capturing SyveTecAPIInterface as its generic type.
 */
package app.di.typeref

import com.obladex.hcmv3.syvetec.data.network.SyveTecAPIInterface
import org.kodein.type.TypeReference

class SyveTecAPIInterfaceTypeRef : TypeReference<SyveTecAPIInterface>()
