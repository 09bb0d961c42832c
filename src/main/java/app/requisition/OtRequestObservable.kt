package app.requisition

import androidx.databinding.BaseObservable

/**
 * A travel request destination as its detail layout's binding reads it (first block) and as the
 * destination callback fills it (second block). The remarks are the url field (property id 78, the
 * remarks of the other approval forms); the icons pair by type and the amount row's visibility with
 * countVisible; the other pairs are inferred and still need checking against a destination the
 * server shows.
 */
class OtRequestObservable : BaseObservable() {
    @JvmField var title: String? = null
    @JvmField var note: String? = null
    @JvmField var url: String? = null
    @JvmField var imageUrl: String? = null
    @JvmField var date: String? = null
    @JvmField var time: String? = null
    @JvmField var servings: String? = null
    @JvmField var count: String? = null
    @JvmField var label: String? = null
    @JvmField var step: String? = null
    @JvmField var tags: String? = null
    @JvmField var comment: String? = null
    @JvmField var iconRes: Int? = null
    @JvmField var imageRes: Int? = null
    @JvmField var actionIconRes: Int? = null
    @JvmField var countVisible: Boolean? = null
    @JvmField var present: Boolean? = null
    @JvmField var status: Boolean? = null
    @JvmField var deleted: Boolean? = null

    var travelClass: String? by this::title
    var vehicleMode: String? by this::imageUrl
    var travelFrom: String? by this::label
    var travelTo: String? by this::tags
    var departureDate: String? by this::date
    var departureSession: String? by this::time
    var arrivalDate: String? by this::step
    var arrivalSession: String? by this::servings
    var purpose: String? by this::note
    var perDiem: String? by this::count
    var totalAmount: String? by this::comment
    var remarks: String? by this::url
    var travelMethodIcon: Int? by this::iconRes
    var departureSessionIcon: Int? by this::imageRes
    var arrivalSessionIcon: Int? by this::actionIconRes
    var showAmount: Boolean
        get() = countVisible == true
        set(v) { countVisible = v }
}
