package app.overtime

import android.app.Dialog
import app.adapter2.CoveringPersonAdapter

class SelectionDialogListener(
    private val viewModel: TimeChangeWorkflowViewModel,
    private val dialog: Dialog
) : CoveringPersonAdapter.OnItemSelectedListener {

    /**
     * A null selection changes nothing and leaves the dialog open.
     */
    override fun onItemSelected(selected: ShiftSummary?) {
        selected?.let {
            viewModel.selectedWorkflowId = it.code
            it.label.also { selected ->
                viewModel.formState.label = selected
                viewModel.formState.notifyPropertyChanged(BR.label)
            }
            // A new choice resets the approver id to -1 and clears title and subtitle.
            viewModel.selectedApproverId = -1
            viewModel.formState.also { title ->
                title.title = ""
                title.notifyPropertyChanged(BR.title)
            }
            viewModel.formState.also { subtitle ->
                subtitle.subtitle = ""
                subtitle.notifyPropertyChanged(BR.subtitle)
            }
            viewModel.formState.also { url ->
                val mHost = viewModel.authDataHandler.getBaseUrl()
                val mProtocol = viewModel.authDataHandler.getUrlPath()
                // Joined with no other separator: base "a" and path "b" give "a/b".
                val builder = listOf(mHost, "/", mProtocol).joinToString(separator = "")
                url.url = builder
                url.notifyPropertyChanged(BR.url)
            }
            dialog.dismiss()
        }
    }
}
