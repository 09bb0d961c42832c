package app.handlers2

import app.ui.adapter2.DateFormatListAdapter
import com.obladex.hcmv3.ui.activity.SettingActivity
import dashboard.StringTriple

/** SettingActivity's date format rows: the tapped format (its third value, "uk" or "us") is kept for saving and shown selected. */
class SettingsTextListener(private val context: SettingActivity) : DateFormatListAdapter.OnDateClickListener {
    override fun onItemClick(message: StringTriple) {
        val model = context.viewModel
        model.dateFormat = message.third
        model.personStore.updateDateFormats(model.historyItems, context, model.historyItems.indexOf(message))
    }
}
