/*
 * Wraps AuthViewModel.sysUsers, with its url and headers, as a coroutine body.
 */
package auth.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The employee lookup after the token exchange (a block for CoroutineScope.launch). */
class SysUsersRequest(
    private val viewModel: AuthViewModel, private val url: String, private val headers: Map<String, String>,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs sysUsers on the caller's thread in the launch's continuation until its first
     * suspension; the scope argument is not used.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.sysUsers(url, headers) }).startCoroutineUninterceptedOrReturn(continuation)
}
