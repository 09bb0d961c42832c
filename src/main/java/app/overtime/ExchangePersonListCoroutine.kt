/*
 * Loads the people available for a shift exchange and shows them in the view model's name list.
 * The repository response is parsed as a JSON array, and each element becomes a StringPairHolder
 * of employee id and display name in viewModel.shiftList. The adapter is then pointed at that list
 * and refreshed. Each of the four handled exception types clears the callback's flag, and read and
 * write errors also empty the list.
 */
package app.overtime

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import org.json.JSONArray

internal suspend fun fetchExchangePersonList(
    viewModel: ShiftExchangeViewModel,
    query: String
) {
    try {
        val response = viewModel.repository.fetchExchangePersonList(query)
        val dataArray = JSONArray(response.data.toString())
        val persons = viewModel.shiftList
        // The shared list is cleared before refilling, so a repeated query replaces the earlier
        // results instead of appending to them.
        persons.clear()
        for (i in 0 until dataArray.length()) {
            val personJson = dataArray.getJSONObject(i)
            val employeeId = personJson.getString("employeeId")
            personJson.getString("companyNumber")
            val displayName = personJson.getString("displayName2")
            val person = StringPairHolder()
            person.first = employeeId
            person.second = displayName
            persons.add(person)
        }
        // For example, three persons give the label "3 " followed by the total string.
        viewModel.employeName!!.text =
            persons.size.toString() + " " + viewModel.context.resources.getString(R.string.total)
        viewModel.shiftNameAdapter.items = persons
        viewModel.shiftNameAdapter.context = viewModel.context
        viewModel.shiftNameAdapter.notifyDataSetChanged()
    } catch (e: DataReadException) {
        viewModel.shiftList.clear()
        val persons = viewModel.shiftList
        viewModel.shiftNameAdapter.items = persons
        viewModel.shiftNameAdapter.context = viewModel.context
        viewModel.shiftNameAdapter.notifyDataSetChanged()
        viewModel.employeName!!.text = viewModel.context.resources.getString(R.string.shift_exchange_select_person)
        viewModel.callback?.setFlag("", false)
    } catch (e: ResponseException) {
        viewModel.callback?.setFlag("", false)
    } catch (e: ContentException) {
        viewModel.callback?.setFlag("", false)
    } catch (e: DataWriteException) {
        viewModel.shiftList.clear()
        viewModel.shiftNameAdapter.notifyDataSetChanged()
        viewModel.callback?.setFlag("", false)
    }
}
