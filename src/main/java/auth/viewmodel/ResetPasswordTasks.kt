/*
 * Three launch blocks for the reset-password form. Each holds the arguments of one
 * ResetPasswordViewModel call and runs that call as the coroutine body.
 */
package auth.viewmodel

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope

/** The reset-password buttons' coroutine bodies (blocks for CoroutineScope.launch), as SendCodeTask is sign-in's. */
class MobileNumberRequest(
    private val viewModel: ResetPasswordViewModel, private val url: String, private val headers: Map<String, String>,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs the call on the current thread until it first
     * suspends, and then returns COROUTINE_SUSPENDED; if the call finishes without suspending, its
     * result is returned.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.getMobileNumber(url, headers) }).startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * body is a Ref holder passed as it is, so the view model sees whatever JsonObject the holder
 * points to when the call runs.
 */
class SendVerificationCodeContinuation(
    private val viewModel: ResetPasswordViewModel, private val url: String, private val body: ObjectRef<JsonObject>,
    private val headers: Map<String, String>, completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.sendVerificationCode(url, body, headers) }).startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * Same shape as the two classes above, for the final password reset.
 */
class ResetPasswordContinuation(
    private val viewModel: ResetPasswordViewModel, private val url: String, private val body: ObjectRef<JsonObject>,
    private val headers: Map<String, String>, completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.resetPassword(url, body, headers) }).startCoroutineUninterceptedOrReturn(continuation)
}
