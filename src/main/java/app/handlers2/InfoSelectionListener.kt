package app.handlers2

import app.ui.adapters.StringListAdapter
import com.obladex.hcmv3.ui.activity.InfoActivity
import dashboard.InfoCallback

/** InfoActivity's year list: a tapped year's timeline is fetched (InfoCallback, as the screen fetches the current year's). */
class InfoSelectionListener(val activity: InfoActivity) : StringListAdapter.OnStringClickListener {
    override fun onItemClick(item: String) {
        val viewModel = activity.getViewModel()
        viewModel.authSettings.subscribe(InfoCallback(viewModel, item.toInt()))
    }
}
