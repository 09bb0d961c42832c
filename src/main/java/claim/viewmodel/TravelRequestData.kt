/*
 * Holds the fields of a travel request and its reimbursement items as a data-binding observable.
 * Most properties are plain nullable fields that raise no notification, so bound views see a
 * change only through a property with a notifying setter or a mark method that calls
 * notifyPropertyChanged. The mark methods only ever set their flag to true; nothing in this class
 * moves a flag back to false or null. Null stands for a value never set.
 */
package claim.viewmodel

import androidx.databinding.BaseObservable
import com.obladex.hcmv3.BR

class TravelRequestData : BaseObservable() {
    var travelRequestId: String? = null

    var requestNo: String? = null

    var travelType: String? = null

    var category: String? = null

    var categoryId: Int? = null

    var fromDate: String? = null

    var toDate: String? = null

    var fromLocation: String? = null

    var toLocation: String? = null

    var travelMode: String? = null

    var status: String? = null

    var workflowStatus: String? = null

    /**
     * The custom setter raises BR.hasAttachment, so a plain assignment refreshes bound views;
     * canEdit, isOverseas, paid, taxable and the other properties with a setter block follow the
     * same pattern.
     */
    var hasAttachment: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasAttachment)
        }

    var canEdit: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.canEdit)
        }

    var isOverseas: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.isOverseas)
        }

    var country: String? = null

    var city: String? = null

    var departureDate: String? = null

    var returnDate: String? = null

    var durationDays: Int? = null

    var travelerCount: Int? = null

    var passengerCount: Int? = null

    var paid: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.paid)
        }

    var airportCode: String? = null

    var flightNo: String? = null

    /**
     * hasVisa and the flags after it have no notifying setter, so assigning them directly updates
     * nothing on screen; that is why the matching mark methods notify themselves. reimbursable,
     * refundable, highPriority and urgent have no mark method, so this class gives them no way to
     * notify at all.
     */
    var hasVisa: Boolean? = null

    var hasInsurance: Boolean? = null

    var needsTransport: Boolean? = null

    var needsAccommodation: Boolean? = null

    var hotelName: String? = null

    var taxable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.taxable)
        }

    var reimbursable: Boolean? = null

    var refundable: Boolean? = null

    var highPriority: Boolean? = null

    var remarks: String? = null

    var urgent: Boolean? = null

    var verified: Boolean? = null

    var editable: Boolean? = null

    var pending: Boolean? = null

    var locked: Boolean? = null

    var expedited: Boolean? = null

    var draft: Boolean? = null

    /**
     * submitted, approved, rejected and cancelled are independent flags: marking one does not
     * clear another, so submitted and rejected can both be true at once.
     */
    var submitted: Boolean? = null

    var approved: Boolean? = null

    var rejected: Boolean? = null

    var cancelled: Boolean? = null

    var attachment: Boolean? = null

    var employeeCode: String? = null
    var employeeName: String? = null
    var designation: String? = null
    var department: String? = null
    var grade: String? = null
    var email: String? = null
    var mobile: String? = null
    var startDateText: String? = null
    var justification: String? = null

    var typeId: Int? = null
    var statusCode: Int? = null
    var priority: Int? = null

    var domesticTrip: Boolean? = null
    var travelPurpose: String? = null
    var origin: String? = null
    var destination: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.destination)
        }
    var travelDate: String? = null
    var returnTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.returnTime)
        }
    var direct: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.direct)
        }
    var overseasBooking: Boolean? = null
    var hasBooked: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasBooked)
        }
    var costCenter: String? = null
    var projectCode: String? = null
    var currency: String? = null
    /**
     * Amounts are held as text, and this class does no parsing or checks, so a non-numeric value
     * is stored and bound as it is.
     */
    var advanceAmount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.advanceAmount)
        }
    var approvedAmount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.approvedAmount)
        }
    var estimatedCost: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.estimatedCost)
        }
    var actualCost: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.actualCost)
        }
    var attachmentName: String? = null
    var levelCount: Int? = null
    /**
     * The flag is set before BR.submitted is raised, so an observer that reads the property inside
     * its callback already sees true.
     */
    fun markSubmitted() {
        submitted = true
        notifyPropertyChanged(BR.submitted)
    }

    fun markApproved() {
        approved = true
        notifyPropertyChanged(BR.approved)
    }

    fun markRejected() {
        rejected = true
        notifyPropertyChanged(BR.rejected)
    }

    fun markCancelled() {
        cancelled = true
        notifyPropertyChanged(BR.cancelled)
    }

    fun markExpedited() {
        expedited = true
        notifyPropertyChanged(BR.expedited)
    }

    fun markDomesticTrip() {
        domesticTrip = true
        notifyPropertyChanged(BR.domesticTrip)
    }

    fun markHasVisa() {
        hasVisa = true
        notifyPropertyChanged(BR.hasVisa)
    }

    fun markHasInsurance() {
        hasInsurance = true
        notifyPropertyChanged(BR.hasInsurance)
    }

    fun markNeedsTransport() {
        needsTransport = true
        notifyPropertyChanged(BR.needsTransport)
    }

    fun markNeedsAccommodation() {
        needsAccommodation = true
        notifyPropertyChanged(BR.needsAccommodation)
    }
    fun markEditable() {
        editable = true
        notifyPropertyChanged(BR.editable)
    }
    fun markVerified() {
        verified = true
        notifyPropertyChanged(BR.verified)
    }

    fun markPending() {
        pending = true
        notifyPropertyChanged(BR.pending)
    }

    fun markLocked() {
        locked = true
        notifyPropertyChanged(BR.locked)
    }


    fun markAttachment() {
        attachment = true
        notifyPropertyChanged(BR.attachment)
    }

    fun markDraft() {
        draft = true
        notifyPropertyChanged(BR.draft)
    }

    // Fields the reimbursement item form binds (amount, exchange rate, tax, total, vendor, comment).
    var vehicle: String? = null
    var advanceNote: String? = null
    /** The item's currency as the currency picker (PickerSelectListener) names it. */
    @JvmField var approverNote: String? = null
    var contactNumber: String? = null
    var taxRate: String? = null
    var amount: String? = null
    var tripStatus: String? = null
    var pickupPlace: String? = null
    var dropPlace: String? = null
    var purpose: String? = null
    var endDateText: String? = null
    var active: Boolean? = null
    var split: Boolean? = null
    var shared: Boolean? = null
    /**
     * Kotlin gives isOverseas a setter named setOverseas, the same JVM name this property's setter
     * would get. Renaming this one to setOverseasFlag avoids that signature clash, while Kotlin
     * callers still write overseas = value.
     */
    @set:JvmName("setOverseasFlag") var overseas: Boolean? = null
    var advanceRequired: Boolean? = null
    /**
     * These three are non-null Ints that start at 0, unlike the nullable fields above, so readers
     * never need to handle null for them.
     */
    var internalOrderPosition = 0
    var costCenterPosition = 0
    var creditCardPosition = 0
    /**
     * hasDocuments is a non-null Boolean that starts false and is separate from hasAttachment and
     * attachment; setting it notifies nothing.
     */
    var hasDocuments = false
}
