/*
 * Holds display values for a data-binding layout as observable properties. The customHint,
 * customNote, customLabel and customHelper setters, and the setDateTime family of methods, store a
 * value and then notify a fixed binding id; the other properties are plain fields. The second
 * group can be reached under two names: each alias property reads and writes one @JvmField, so a
 * value written through details is the one read from dateLabel. Callers that change a plain field
 * can notify afterwards through notifyChange with that field's id.
 */
package app.requisition

import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ViewStyleState : BaseObservable() {

    /**
     * The properties from here through customDetails use default setters, which do not call
     * notifyPropertyChanged, so a changed value reaches bound views only after a notification
     * under its id.
     */
    @get:Bindable
    var customIcon: StateListDrawable? = null

    @get:Bindable
    var customIconColor: Int? = null

    @get:Bindable
    var customBackgroundColor: Int? = null

    @get:Bindable
    var customCaption: String? = null

    @get:Bindable
    var customPlaceholder: String? = null

    @get:Bindable
    var customTag: String? = null

    @get:Bindable
    var customErrorColor: Int? = null

    @get:Bindable
    var customStateBackground: StateListDrawable? = null

    @get:Bindable
    var customStateSelected: StateListDrawable? = null

    @get:Bindable
    var customStatePressed: StateListDrawable? = null

    @get:Bindable
    var customErrorText: String? = null

    @get:Bindable
    var customTextColor: Int? = null

    @get:Bindable
    var customEnabled: Boolean? = null

    @get:Bindable
    var customVisibility: Boolean? = null

    @get:Bindable
    var customDetails: String? = null

    // The numbers passed to notifyPropertyChanged are the generated binding property ids.
    @get:Bindable
    var customHint: String? = null
        set(value) {
            field = value
            // customHint notifies 169, the same id that setDateTime and setHint notify, so a
            // listener on 169 is told of a change to either customHint or dateTime.
            notifyPropertyChanged(169)
        }

    @get:Bindable
    var customNote: String? = null
        set(value) {
            field = value
            // The ids 171, 172 and 173 are likewise shared with setDateTimeLayout, setCustomerName
            // and setCompanyName.
            notifyPropertyChanged(171)
        }

    @get:Bindable
    var customLabel: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(172)
        }

    @get:Bindable
    var customHelper: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(173)
        }

    /**
     * The fields as DetailBindingImpl binds them (each notified under the id in brackets), and under the names
     * TimeChangeRequestDetailViewModel and its screen use.
     */
    @JvmField var dateLabel: String? = null // the approver's remarks (78)
    @JvmField var dateOfSupply: String? = null // the requester's remarks (80)
    @JvmField var date: String? = null // the request date (106)
    @JvmField var detail: String? = null // the requester (127)
    @JvmField var division: String? = null // the reason (279)
    /**
     * dateTime, dateTimeLayout, customerName and companyName are written through the setters
     * further down, which notify; writing these fields directly does not.
     */
    @JvmField var dateTime: String? = null
    @JvmField var dateTimeLayout: String? = null
    @JvmField var customerName: String? = null
    @JvmField var companyName: String? = null
    @JvmField var containerVisible: Boolean? = null // the second in/out pair (374)
    @JvmField var startTotalTViewVisible: Boolean? = null // approvers to choose from (331)
    @JvmField var startTotalBackground: StateListDrawable? = null // 439
    @JvmField var endTotalBackground: StateListDrawable? = null // 437
    @JvmField var startTotalTextColor: Int? = null // 440
    @JvmField var endTotalTextColor: Int? = null // 438
    @JvmField var startTotalTViewBackground: StateListDrawable? = null // 465
    @JvmField var endTotalTViewBackground: StateListDrawable? = null // 447
    @JvmField var startTotalTViewTextColor: Int? = null // 466
    @JvmField var endTotalTViewTextColor: Int? = null // 448

    /**
     * Each alias below has no backing field of its own and sends no notification: setting caption
     * to "A" makes detail "A", and the binding sees it only after notifyChange(127).
     */
    var details: String? get() = dateLabel; set(value) { dateLabel = value }
    var errorText: String? get() = dateOfSupply; set(value) { dateOfSupply = value }
    var tag: String? get() = date; set(value) { date = value }
    var caption: String? get() = detail; set(value) { detail = value }
    var placeholder: String? get() = division; set(value) { division = value }
    var visible: Boolean? get() = containerVisible; set(value) { containerVisible = value }
    var enabled: Boolean? get() = startTotalTViewVisible; set(value) { startTotalTViewVisible = value }
    var background: StateListDrawable? get() = startTotalBackground; set(value) { startTotalBackground = value }
    var icon: StateListDrawable? get() = endTotalBackground; set(value) { endTotalBackground = value }
    var backgroundColor: Int? get() = startTotalTextColor; set(value) { startTotalTextColor = value }
    var iconColor: Int? get() = endTotalTextColor; set(value) { endTotalTextColor = value }
    var pressedBackground: StateListDrawable? get() = startTotalTViewBackground; set(value) { startTotalTViewBackground = value }
    var selectedBackground: StateListDrawable? get() = endTotalTViewBackground; set(value) { endTotalTViewBackground = value }
    var textSize: Int? get() = startTotalTViewTextColor; set(value) { startTotalTViewTextColor = value }
    var textColor: Int? get() = endTotalTViewTextColor; set(value) { endTotalTViewTextColor = value }
    /** The in/out dates and times shown (hint, label, note and helper in the view model's words). */
    fun setDateTime(value: String?) { dateTime = value; notifyPropertyChanged(169) }
    fun setDateTimeLayout(value: String?) { dateTimeLayout = value; notifyPropertyChanged(171) }
    fun setCustomerName(value: String?) { customerName = value; notifyPropertyChanged(172) }
    fun setCompanyName(value: String?) { companyName = value; notifyPropertyChanged(173) }
    /**
     * The short names do not follow declaration order: setLabel goes to customerName (172) and
     * setNote to dateTimeLayout (171), while setHint and setHelper go to dateTime (169) and
     * companyName (173).
     */
    fun setHint(value: String?) = setDateTime(value)
    fun setLabel(value: String?) = setCustomerName(value)
    fun setNote(value: String?) = setDateTimeLayout(value)
    fun setHelper(value: String?) = setCompanyName(value)
    /**
     * This overload takes a binding id, for notifying after a write to a plain field or alias,
     * since those writes notify nothing themselves.
     */
    fun notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)
}
