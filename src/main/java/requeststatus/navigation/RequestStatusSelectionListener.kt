/*
 * Responds to a module chip selection by pointing the request-status view model at the chosen
 * object type. It then reloads through authSettings with a RequestStatusCallback, and a null item
 * is ignored.
 */
package requeststatus.navigation

import app.approval.adapter.ModuleChipAdapter
import app.requeststatus.CodeLabel
import app.requeststatus.RequestStatusCallback
import com.obladex.hcmv3.requeststatus.ui.activity.RequestStatusActivity

class RequestStatusSelectionListener(val activity: RequestStatusActivity):
    ModuleChipAdapter.ModuleSelectionListener
{

    override fun onItemSelected(item: CodeLabel?) {
        if (item != null) {
            val viewModel = activity.viewModel
            // currentIndex and selectedObjectId are reset to 0 before the reload, so the state
            // from the previous type is not carried over into the new one.
            viewModel.currentIndex = 0
            viewModel.objectType = item.code
            viewModel.selectedObjectId = 0
            val callback = RequestStatusCallback(true,viewModel)
            viewModel.authSettings.execute(callback)
        }
    }

}
