/*
 * Launches a contract through a ResultRegistry by looking up the request code for key, marking key
 * as pending and dispatching, and it fails with an error if key has no code. unregister hands key
 * back to the registry.
 */
package app.launcher

import app.contracts.ResultContract

class UnregisteringLauncher<I>(
    val registry: ResultRegistry,
    val key: String,
    val contract: ResultContract<I?, *>
) : LauncherBase<I?>() {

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

    fun unregister() {
        registry.unregister(key)
    }
}
