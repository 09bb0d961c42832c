/*
 * Captures AuthDataHandler as a Kodein TypeReference, which keeps its generic type at runtime.
 */
package app.ui.adapter2

import com.obladex.hcmv3.common.data.AuthDataHandler
import org.kodein.type.TypeReference

class AdapterTypeRef: TypeReference<AuthDataHandler>()
