/*
 * Holds the state of one inquiry's response screen: the request handed over from the list, the
 * bound form state, the adapter the responses are stored in, and the view to notify. The rating
 * bar writes ratingValue. The rate button opens a comment dialog whose submit listener gets this
 * view model. The factory builds the view model from a context, a session, auth data and a
 * repository.
 */
package app.rating

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.documents.RequestListAdapter
import app.prefs.AuthDataHandler
import app.syvetec.repository.SyveTecRepository
import com.obladex.hcmv3.R

/** What the response screen's layout binds as "rating": the value picked on its bar and the comment dialog. */
abstract class RatingViewModel : ViewModel() {
    /**
     * Starts at 0.0 until the bar sets a value.
     */
    @JvmField var ratingValue = 0.0
    abstract fun onRateClick(view: View)
}

/** One HR inquiry's responses (rows in [storage]), their attachments and the inquiry's rating. */
class SyveTecResponseViewModel(
    @JvmField val context: Context,
    @JvmField val authSettings: AuthSessionManager,
    val authDataHandler: AuthDataHandler,
    val repository: SyveTecRepository
) : RatingViewModel() {
    val state = RequestFormState()
    var view: ProfileActionCallback? = null
    @JvmField var stateListener: PairCallback? = null
    @JvmField var request: RequestListModel? = null
    /**
     * Created once with the view model; ResponseListCallback refills it on each load.
     */
    val storage = RequestListAdapter(context)
    var pendingFlag = false

    fun setListener(listener: PairCallback) { stateListener = listener }

    /**
     * Each click builds a new dialog from the clicked view's context. The submit listener gets the
     * dialog and the comment field itself, not its text, so it can read the comment when submit is
     * pressed.
     */
    override fun onRateClick(view: View) {
        val dialog = Dialog(view.context)
        dialog.setContentView(R.layout.dialog_rating_comment)
        val comment = dialog.findViewById<EditText>(R.id.ratingComment)
        dialog.findViewById<Button>(R.id.ratingSubmit).setOnClickListener(RatingSubmitClickListener(this, dialog, comment))
        dialog.show()
    }
}

@Suppress("UNCHECKED_CAST")
class SyveTecResponseViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AuthDataHandler,
    private val repository: SyveTecRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not read: every call returns a new SyveTecResponseViewModel, and the unchecked
     * cast lets the caller's T stand for it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SyveTecResponseViewModel(context, authSettings, authDataHandler, repository) as T
}
