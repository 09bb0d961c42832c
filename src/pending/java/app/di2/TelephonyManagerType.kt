/*
 * Kodein TypeReference capturing the TelephonyManager type as a generic type token.
 */
package app.di2

import android.telephony.TelephonyManager
import org.kodein.type.TypeReference

internal class TelephonyManagerType : TypeReference<TelephonyManager>()
