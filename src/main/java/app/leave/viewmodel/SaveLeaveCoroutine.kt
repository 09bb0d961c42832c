/*
 * Runs as a suspend function that saves the leave response through the repository. On success it
 * passes the form data and half-day flags to progressView. On failure it updates the progress flag
 * instead.
 */
package app.leave.viewmodel

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

class SaveLeaveCoroutine(
    private val vm: LeaveRequestViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            vm.repository.saveLeave(vm.submitResponse!!)

            // linkedMapOf keeps the keys in this order, and each value is sent as a string: a true
            // isHalfDayStart arrives as "true".
            vm.progressView?.updateItems(
                linkedMapOf(
                    "api" to "saveleave",
                    "formData" to vm.requestJson.toString(),
                    "startingHalf" to vm.isHalfDayStart.toString(),
                    "endingHalf" to vm.isHalfDayEnd.toString(),
                    "startingSecondHalf" to vm.pendingFlag.toString(),
                )
            )
        } catch (e: ResponseException) {
            // Response failures report their message; other failures only clear the progress flag.
            vm.progressView?.let { it.setFlag(e.message.toString(), true) }
        } catch (e: ContentException) {
            vm.progressView?.setFlag("", false)
        } catch (e: DataReadException) {
            vm.progressView?.setFlag("", false)
        } catch (e: DataWriteException) {
            vm.progressView?.setFlag("", false)
        }
    }
}
