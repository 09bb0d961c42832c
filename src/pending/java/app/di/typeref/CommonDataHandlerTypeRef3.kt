/*
 * Empty Kodein TypeReference subclass capturing CommonDataHandler as its generic type.
 */
package app.di.typeref

import com.obladex.hcmv3.common.data.CommonDataHandler
import org.kodein.type.TypeReference

class CommonDataHandlerTypeRef3 : TypeReference<CommonDataHandler>()
