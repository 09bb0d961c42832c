package app.feedback

import androidx.databinding.BaseObservable
import com.obladex.hcmv3.BR

/**
 * A goal's progress page (ItemDetailBinding's goalDetail): callers notify each field by its binding id.
 */
class GoalProgress : BaseObservable() {
    @JvmField var title: String? = null
    @JvmField var heading: String? = null
    @JvmField var artist: String? = null
    @JvmField var description: String? = null
    @JvmField var duration: String? = null
    @JvmField var footer: String? = null
    @JvmField var status: String? = null
    @JvmField var progress: Float = 0f
    @JvmField var loading: Boolean? = null

    /** Shows the percent text. */
    fun onLyricsClick(text: String) {
        status = text
        notifyPropertyChanged(BR.status)
    }
}
