/*
 * Loads the employee's current shift for the view model's date and copies the JSON fields into the
 * observable requestState, notifying each bound property after it is set. The avatar URL is built
 * around the response's image path, using the auth data handler's content provider and schema
 * code. Afterwards, when refresh is true, it refreshes the access token with a
 * ShiftEligibilityCallback2. Otherwise it passes a getCurrentShift map to the callback's
 * updateItems. Every handled exception only clears the callback's flag.
 */
package app.overtime

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import org.json.JSONObject

internal suspend fun getCurrentShiftCoroutine(
    viewModel: ShiftExchangeViewModel,
    refresh: Boolean
) {
    try {
        val response = viewModel.repository.getCurrentShift(viewModel.date)
        val json = JSONObject(response.data.toString())
        // numberOfRequest takes the currentShiftCode value, which getInt requires to be numeric.
        viewModel.numberOfRequest = json.getInt("currentShiftCode")
        val cache = viewModel.authDataHandler
        val store = viewModel.requestState

        store.employeeCode = json.getString("displayName2")
        store.notifyPropertyChanged(233)

        store.currentShiftCode = json.getString("companyId")
        store.notifyPropertyChanged(126)

        store.currentShiftName = json.getString("currentShiftName")
        store.notifyPropertyChanged(99)

        // Example: content provider "d", imagePath "p" and schema code "k" give "dp/k?zf=3x".
        var path = cache.getContentProvider()
        path += json.getString("imagePath") + "/" +
                cache.getDBSchemaCode() + "?zf=3x"

        store.avatarUrl = path
        store.notifyPropertyChanged(184)

        store.shiftChangeWith = json.getString("currentShiftName")
        store.notifyPropertyChanged(311)

        val actionMap = linkedMapOf<String, String>()
        actionMap["api"] = "getCurrentShift"

        if (refresh) {
            viewModel.authSettings.refreshAccessToken(ShiftEligibilityCallback2(viewModel))
        } else {
            viewModel.callback?.updateItems(actionMap)
        }
    } catch (e: DataReadException) {
        viewModel.callback?.setFlag("", false)
    } catch (e: ResponseException) {
        viewModel.callback?.setFlag("", false)
    } catch (e: ContentException) {
        viewModel.callback?.setFlag("", false)
    } catch (e: DataWriteException) {
        viewModel.callback?.setFlag("", false)
    }
}
