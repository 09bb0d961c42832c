package auth.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The send-code button's coroutine body (a block for CoroutineScope.launch): the company code lookup. */
class SendCodeTask(private val viewModel: AuthViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.sendCode() }).startCoroutineUninterceptedOrReturn(continuation)
}
