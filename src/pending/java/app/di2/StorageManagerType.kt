/*
 * Kodein TypeReference capturing the StorageManager type as a generic type token.
 */
package app.di2

import android.os.storage.StorageManager
import org.kodein.type.TypeReference

internal class StorageManagerType : TypeReference<StorageManager>()
