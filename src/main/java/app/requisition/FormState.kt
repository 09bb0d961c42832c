package app.requisition

import androidx.databinding.BaseObservable

/**
 * The leave request approval form (LeaveRequestDetailViewModel.remarksHolder). FormBinding3 binds its fields under
 * the names of the views that show them; the screen and its callbacks fill them under the names below.
 */
class FormState : BaseObservable() {
    @JvmField var cardSubtitle: String? = null
    @JvmField var cardTitle: String? = null
    @JvmField var errorText: String? = null
    @JvmField var footerNote: String? = null
    @JvmField var footerTitle: String? = null
    @JvmField var helperText: String? = null
    @JvmField var infoText: String? = null
    @JvmField var labelText: String? = null
    @JvmField var rowFiveText: String? = null
    @JvmField var rowFourText: String? = null
    @JvmField var rowSevenText: String? = null
    @JvmField var rowThreeText: String? = null
    @JvmField var rowTwoText: String? = null
    @JvmField var searchInput: String? = null
    @JvmField var secondarySubtitle: String? = null
    @JvmField var statusText: String? = null
    @JvmField var valueText: String? = null
    @JvmField var cardVisible: Boolean? = null
    @JvmField var listTitleVisible: Boolean? = null
    @JvmField var parentVisible: Boolean? = null
    @JvmField var rowThreeVisible: Boolean? = null
    @JvmField var switchLabelVisible: Boolean? = null
    @JvmField var toolbarVisible: Boolean? = null
    @JvmField var valueVisible: Boolean? = null
    @JvmField var checked: Boolean? = null
    @JvmField var showEmpty: Boolean? = null

    /** The approver's remarks (the searchInput field). */
    fun setRowThreeText(value: String?) { rowThreeText = value }

    var remarks: String? get() = searchInput; set(value) { searchInput = value }
    /** The requester's leave balance, used and pending days (LeaveTypesCallback). */
    var balance: String? get() = valueText; set(value) { valueText = value }
    var used: String? get() = rowSevenText; set(value) { rowSevenText = value }
    var pending: String? get() = rowFiveText; set(value) { rowFiveText = value }
}
