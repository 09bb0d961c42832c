/*
 * Observable text and empty flag for the comment screen; callers set a field, then call
 * notifyPropertyChanged themselves.
 */
package app.feedback

import androidx.databinding.BaseObservable

class FeedbackCommentState: BaseObservable() {

    var title:    String? = null
    var subtitle: String? = null
    var hint:     String? = null
    var status:   String? = null
    var message:  String? = null
    var empty:    Boolean? = null
}
