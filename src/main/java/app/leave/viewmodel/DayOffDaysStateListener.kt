/*
 * Loads the short-leave days for the form's year once the state check succeeds and computes a
 * selection summary for the form. Every JSON entry is added as two separately built LeaveDayItem
 * objects, one to lieuDays and one to dofDays, so the lists share no items. The totals written to
 * formState come from lieuDays, and dofDays is handed to hourStore.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

    class DayOffDaysStateListener (
            private val viewModel: LeaveRequestViewModel): StateCallback {
        override fun onStateSignout() {
            viewModel.authSettings.authSettings()
            throw NullPointerException()
        }
        override fun onStateFailure() {
            val g = viewModel.progressView
            if (g != null) {
                g.setFlag(viewModel.context.getString(R.string.failure_data), true)
            }
        }

        override fun onStateSuccess() {

            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // formState.year is parsed with toInt, so it must hold an integer string.
                    val response = viewModel.repository.getShortLeaveDays(viewModel.formState.year.toInt())

                    val jsonArray = JSONArray((response as DefultArrayResponse).data.toString())
                    val dayOfDays1 = viewModel.lieuDays
                    val  args = viewModel.formState
                    dayOfDays1.clear()

                    val dayOfDays1__ = viewModel.dofDays
                    dayOfDays1__.clear()
                    for (idx in 0 until jsonArray.length()) {
                        val days = jsonArray.getJSONObject(idx)
                        // An entry counts as a full day only when its value exceeds 0.5, so 0.5 is
                        // a half day and 1.0 a full one.
                        val fullDay = days.getDouble("value") > 0.5
                        dayOfDays1.add(LeaveDayItem(days.getString("key"), days.getDouble("value"), fullDay))
                        dayOfDays1__.add(LeaveDayItem(days.getString("key"), days.getDouble("value"), fullDay))
                    }

                    // The totals are written only when at least one day was loaded; with an empty
                    // list, formState keeps its previous values.
                    if (dayOfDays1.size > 0) {
                        val length = dayOfDays1.size
                        var sum = 0.0
                        var select = 0.0
                        var index = 0
                        while (index < length) {
                            val dof = dayOfDays1[index]
                            // select adds up every item's value, while sum adds 1.0 or 0.5 only
                            // for selected items; for values 1.0 and 0.5 with just the first
                            // selected, the text becomes 1.0/1.5 and requestId becomes 1.0.
                            select = select + dof.value
                            if (dof.selected)
                                sum += (if (dof.fullDay) 1.0 else 0.5)
                            index++
                        }
                        args.attachmentName = "$sum/$select"
                        args.notifyPropertyChanged(119)
                        args.requestId = "${sum.toString()}"
                        args.notifyPropertyChanged(102)
                    }

                    viewModel.hourStore.updateItems(viewModel.context, dayOfDays1__)

                } catch (read: DataReadException) {
                    // Read and write errors still push dofDays to hourStore, in whatever state it
                    // reached, before clearing the flag.
                    viewModel.hourStore.updateItems(viewModel.context, viewModel.dofDays)

                    viewModel.progressView?.setFlag("", false)
                } catch (ignore: ResponseException) {
                    viewModel.progressView?.setFlag("", false)
                } catch (ignore: ContentException) {
                    viewModel.progressView?.setFlag("", false)
                } catch (ignore: DataWriteException) {
                    viewModel.hourStore.updateItems(viewModel.context, viewModel.dofDays)

                    viewModel.progressView?.setFlag("", false)
                }
            }

        }
    }
