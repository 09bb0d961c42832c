/*
 * Reacts to the splash screen's state check. On success, it asks the dashboard repository whether
 * the running app version needs an update, reads the JSON reply, and then either shows the
 * activity's update dialog or moves on. Failure, and each of the four caught exception types,
 * leads to navigateNext. Signout logs out instead.
 */
package app.handlers2

import app.dashboard.DashboardRepository
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class SplashUpdateListener(private val activity: SplashActivity) : StateCallback {
    override fun onStateSuccess() {
        // The work runs in a fresh scope on the main dispatcher, so the activity calls happen on
        // the main thread, and no parent job cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repo = activity.repository as DashboardRepository
                val appVer = activity.getAppVersion()!!
                val res = repo.getAppUpdateStatus(appVer)

                // All four keys must be present, because each org.json getter throws JSONException
                // when its key is missing or has the wrong type.
                val data = JSONObject(res.data.toString())
                val forceUpdate = data.getBoolean("forceUpdate")
                val isReqUpdate = data.getBoolean("recommendUpdate")
                val newVersion = data.getString("version")
                val isNeedUpdate = data.getBoolean("needToUpdate")
                // The dialog appears only when needToUpdate is true and at least one of
                // forceUpdate or recommendUpdate is true. For example, true, false, false goes
                // straight to navigateNext.
                if (isNeedUpdate) {
                    if (forceUpdate) {
                        activity.showPickerDialog(
                            newVersion!!,
                            forceUpdate,
                            isReqUpdate
                        )
                    } else {
                        if (isReqUpdate) {
                            activity.showPickerDialog(
                                newVersion!!,
                                forceUpdate,
                                isReqUpdate
                            )
                        } else {
                            activity.navigateNext()
                        }
                    }
                }else{
                    activity.navigateNext()
                }

            } catch (e: DataReadException) {
                activity.navigateNext()
            } catch (e: ResponseException) {
                activity.navigateNext()
            } catch (e: ContentException) {
                activity.navigateNext()
            } catch (e: DataWriteException) {
                activity.navigateNext()
            }
        }
    }

    /**
     * A failed state check skips the update query entirely.
     */
    override fun onStateFailure() {
        activity.navigateNext()
    }

    /**
     * Signout calls only logout and does not navigate.
     */
    override fun onStateSignout() {
        activity.authSettings.logout()
    }
}
