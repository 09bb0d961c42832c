/*
 * Provides the state callback that runs after getPositionsValidate(action) returns without a
 * caught exception and records the current selection on the view model and the form. Order matters
 * here: positionIds and savedPositions are rebuilt from selectedPositions before refreshPositions
 * and validatePositions run. Read errors are reported through MessageHelper, and the other caught
 * errors clear the listener flag.
 */
package app.recruitment.requisition

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Once the server accepts action, commits the current selection by saving positionsFormat on the
 * form, rebuilding positionIds and copying the selection into savedPositions, then loads the first
 * position's fields into the form (validatePositions).
 */
class PositionsValidateLoader(val viewModel: RecruitmentRequisitionViewModel, val action: String, val positionsFormat : String) :
    StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.listener?.setFlag(
            viewModel.context.getString(R.string.activity_unauthorized_access),
            true
        )
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The result is not used. Reaching the next line means the call did not throw, and
                // any caught exception skips every update below.
                viewModel.repository.getPositionsValidate(action)

                viewModel.formModel.setSubtitle(positionsFormat)
                viewModel.positionIds = ""

                // Builds a comma-joined list of position values. Selections with positions 4 and 9
                // give "4,9," here, which the next step trims to "4,9". An empty selection leaves
                // an empty string.
                for (i in viewModel.selectedPositions.indices)
                    viewModel.positionIds += viewModel.selectedPositions[i].position.toString() + ","

                if (viewModel.positionIds.endsWith(","))
                    viewModel.positionIds = viewModel.positionIds.substring(0, viewModel.positionIds.length - 1)

                viewModel.savedPositions.clear()

                // Copies selectedPositions first, so the loop reads a fixed list rather than the
                // live one while savedPositions is cleared and refilled.
                val selectedPositionsSnapshot = viewModel.selectedPositions.toList()
                for (s in selectedPositionsSnapshot) {
                    viewModel.savedPositions.add(s)
                }

                viewModel.refreshPositions()
                // The picked positions fill the form's designation, org structure and other fields.
                viewModel.validatePositions()

            } catch (ex: DataReadException) {
                // Read errors show a message through MessageHelper with the listener, rather than
                // only clearing the flag as the other branches do.
                viewModel.listener?.let { MessageHelper.showErrorMessage(ex, it, true) }
            } catch (ex: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (ex: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (ex: DataWriteException) {
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
