/*
 * Kodein TypeReference capturing the NetworkStatsManager type as a generic type token.
 */
package app.di2

import android.app.usage.NetworkStatsManager
import org.kodein.type.TypeReference

internal class NetworkStatsManagerType : TypeReference<NetworkStatsManager>()
