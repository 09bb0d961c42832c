package app.requisition

import androidx.databinding.BaseObservable

/**
 * The shift-exchange approval form (ShiftExchangeDetailViewModel.remarksHolder). ProfileDetailBinding binds its
 * fields under the names of the views that show them; ShiftExchangeRequestDetailActivity fills them under the
 * names below, and the approver's remarks (the searchField input) are sent as remarks.
 */
class ShiftExchangeApprovalForm : BaseObservable() {
    @JvmField var searchField: String? = null
    @JvmField var titleText: String? = null
    @JvmField var authorText: String? = null
    @JvmField var sizeText: String? = null
    @JvmField var ratingText: String? = null
    @JvmField var reviewText: String? = null
    @JvmField var countText: String? = null
    @JvmField var visible: Boolean? = null

    var remarks: String? get() = searchField; set(value) { searchField = value }
    var subtitle: String? get() = ratingText; set(value) { ratingText = value }
    var employeeName: String? get() = titleText; set(value) { titleText = value }
    var date: String? get() = authorText; set(value) { authorText = value }
    var currentShiftName: String? get() = sizeText; set(value) { sizeText = value }
    var newShiftName: String? get() = reviewText; set(value) { reviewText = value }
    var remark: String? get() = countText; set(value) { countText = value }
    var hasItems: Boolean get() = visible == true; set(value) { visible = value }
}
