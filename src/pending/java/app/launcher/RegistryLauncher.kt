/*
 * Launches a contract through a ResultRegistry. launch finds the request code registered for key
 * and fails with an error if there is none. It then marks key as pending and dispatches the
 * request.
 */
package app.launcher

import app.contracts.ResultContract

public class RegistryLauncher<I>(
    val registry: ResultRegistry,
    val key: String,
    val contract: ResultContract<I?, *>
) : LauncherBase<I>() {

    fun launch(input: I?) {
        val requestCode = registry.keyToCode[key] ?: run {
            error(
                "Attempting to launch an unregistered ActivityResultLauncher with contract " +
                        "$contract and input $input. You must ensure the ActivityResultLauncher is " +
                        "registered before calling launch()."
            )
        }
        val pendingKeys = registry.pendingKeys
        pendingKeys.add(key)
        try {
            registry.dispatch(requestCode, contract, input)
        } catch (e: Exception) {
            pendingKeys.remove(key)
            throw e
        }
    }
}
