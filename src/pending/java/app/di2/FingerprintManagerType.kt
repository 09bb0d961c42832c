/*
 * Kodein TypeReference capturing the FingerprintManager type as a generic type token.
 */
package app.di2

import android.hardware.fingerprint.FingerprintManager
import org.kodein.type.TypeReference

internal class FingerprintManagerType : TypeReference<FingerprintManager>()
