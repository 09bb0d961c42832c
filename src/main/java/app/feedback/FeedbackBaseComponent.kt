/*
 * An empty data-binding observable that adds no members of its own.
 */
package app.feedback

import androidx.databinding.BaseObservable

 class FeedbackBaseComponent  : BaseObservable()
