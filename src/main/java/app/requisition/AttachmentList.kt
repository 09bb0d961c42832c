/*
 * Holds a flat set of nullable flags, numbers and strings for data binding. As a BaseObservable it
 * can tell bound views about changes, but only present, status and deleted have setters that do
 * so, so writes to any other field are not announced.
 */
package app.requisition

import androidx.databinding.BaseObservable

class AttachmentList : BaseObservable() {

    @JvmField
    var present: Boolean? = null
    @JvmField
    var status: Boolean? = null
    @JvmField
    var number: Int? = null
    @JvmField
    var deleted: Boolean? = null
    @JvmField
    var text: String? = null
    @JvmField
    var label: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var caption: String? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var detail: String? = null
    @JvmField
    var count: Int? = null
    @JvmField
    var code: Int? = null
    @JvmField
    var summary: String? = null
    @JvmField
    var note: String? = null
    @JvmField
    var message: String? = null
    @JvmField
    var hint: String? = null
    @JvmField
    var tag: String? = null
    @JvmField
    var extra: String? = null
    @JvmField
    var selected: Boolean? = null

    /**
     * Each of these setters assigns its field and then calls notifyPropertyChanged with a number specific to that
     * field. Writing the field directly skips that call.
     */
    fun setPresent(present: Boolean?) {
        this.present = present
        this.notifyPropertyChanged(370)
    }

    fun setStatus(status: Boolean?) {
        this.status = status
        this.notifyPropertyChanged(376)
    }

    fun setDeleted(deleted: Boolean?) {
        this.deleted = deleted
        this.notifyPropertyChanged(385)
    }
}
