/*
 * Kodein TypeReference capturing the PackageManager type as a generic type token.
 */
package app.di2

import android.content.pm.PackageManager
import org.kodein.type.TypeReference

internal class PackageManagerType : TypeReference<PackageManager>()
