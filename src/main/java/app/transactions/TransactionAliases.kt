package app.transactions

import app.prefs.getSecureTexto
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The income label's colour (TransactionFragment reads it as a property): the secondary colour, as getSecureTexto. */
val AuthDataHandler.secureTexto: String get() = getSecureTexto()
