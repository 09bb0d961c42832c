/*
 * Runs as a suspend function that checks the pending leave request with the server before it is
 * submitted. If the server accepts, it hands over to submitFormData; otherwise it updates the
 * progress view.
 */
package app.leave.viewmodel

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

class LeaveValidateCoroutine(
    private val vm: LeaveRequestViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            val response = vm.repository.validateRequest(vm.submitRequest!!)
            when (response.status) {
                // Only 202 continues the submission; a 200 or any other status just clears the
                // progress flag.
                202 -> {
                    vm.submitFormData()
                }
                else -> {
                    vm.progressView?.setFlag("", false)
                }
            }
        } catch (e: DataReadException) {
            // The server's refusal reports its message; nothing happens if no progress view is
            // attached.
            vm.progressView?.let { it.setFlag(e.message.toString(), true) }
        } catch (e: ContentException) {
            vm.progressView?.setFlag("", false)
        } catch (e: ResponseException) {
            vm.progressView?.setFlag("", false)
        } catch (e: DataWriteException) {
            vm.progressView?.setFlag("", false)
        }
    }
}
