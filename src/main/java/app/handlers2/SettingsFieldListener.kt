package app.handlers2

import app.ui.adapter2.TimeFormatAdapter
import com.obladex.hcmv3.ui.activity.SettingActivity
import dashboard.ReportingEntry

/** SettingActivity's time format rows: the tapped format (its detail, "12" or "24") is kept for saving and shown selected. */
class SettingsFieldListener(private val context: SettingActivity) : TimeFormatAdapter.OnTimeFormatClickListener {
    override fun onItemClick(item: ReportingEntry?) {
        val model = context.viewModel
        model.timeFormat = item!!.detail!!
        model.historyStore.setTimeFormats(model.reportItems, context, model.reportItems.indexOf(item))
    }
}
