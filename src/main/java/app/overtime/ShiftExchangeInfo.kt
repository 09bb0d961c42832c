/*
 * Data-binding holder of nullable shift exchange texts. Its setters raise no change events, so
 * callers must call notifyPropertyChanged themselves.
 */
package app.overtime

import androidx.databinding.BaseObservable

class ShiftExchangeInfo : BaseObservable() {

    var statusText: String? = null

    var employeeName: String? = null

    var displayName: String? = null

    var qrUrl: String? = null

    var shiftName: String? = null

    var remarks: String? = null

    var imageUrl: String? = null

}
