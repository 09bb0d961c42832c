/*
 * Holds one overtime record as a Serializable value object: attendance times, ten overtime rate
 * slots that each carry a base, approved and requested string, audit fields, and lieu and day-off
 * payment data. The requested strings and remarks are var and can be edited after construction.
 * The body adds a selected flag plus one changed flag per rate slot, all false on a new instance.
 * equals, hashCode and toString are written by hand over every constructor property and those
 * eleven body flags, so any edit to mutable state changes both equality and the hash.
 */
package app.overtime

import java.io.Serializable

/**
 * equals and hashCode walk these properties in the order they are declared here. This is not a
 * data class, so nothing generates those methods, and a new property has to be added by hand to
 * equals, hashCode and toString. No serialVersionUID is declared, so Java serialization derives
 * one from the class shape, and a stream written before a field change will not read back.
 */
class PostOtRequestItemModel (
	val postOverTimeId : Int,
	val requestId : Int,
	val employeeCode : Int,
	val year : Int,
	val month : Int,
	val date : String,
	val inTime : String,
	val outTime : String,
	val inTimeString : String,
	val outTimeString : String,
	val overtimeRate1 : String,
	val overtimeRate1Approved : String,
	var overtimeRate1Requested : String,
	val overtimeRate2 : String,
	val overtimeRate2Approved : String,
	var overtimeRate2Requested : String,
	val overtimeRate3 : String,
	val overtimeRate3Approved : String,
	var overtimeRate3Requested : String,
	val overtimeRate4 : String,
	val overtimeRate4Approved : String,
	var overtimeRate4Requested : String,
	val overtimeRate5 : String,
	val overtimeRate5Approved : String,
	var overtimeRate5Requested : String,
	val overtimeRate6 : String,
	val overtimeRate6Approved : String,
	var overtimeRate6Requested : String,
	val overtimeRate7 : String,
	val overtimeRate7Approved : String,
	var overtimeRate7Requested : String,
	val overtimeRate8 : String,
	val overtimeRate8Approved : String,
	var overtimeRate8Requested : String,
	val overtimeRate9 : String,
	val overtimeRate9Approved : String,
	var overtimeRate9Requested : String,
	val overtimeRate10 : String,
	val overtimeRate10Approved : String,
	var overtimeRate10Requested : String,
	@JvmField var remarks : String,
	val requestStatus : String,
	val deleted : Boolean,
	val status : Boolean,
	val createdBy : Int,
	val createdDate : String,
	val updatedBy : Int,
	val updatedDate : String,
	val deletedBy : Int,
	val deletedDate : String,
    val moduleId : Int,
    val objectId : Int,
    val dayTypeCode : Int,
    val outDate : String,
    val inTime2 : String,
    val outTime2 : String,
    val inTime2String : String,
	val outTime2String : String,
	val outDate2 : String,
	val workHours : String,
	val totalOvertime : String,
    val present : Boolean,
    val late : Double,
	val shiftName : String,
	val requestedDates : String,
	val lieu : Boolean,
	val lieuPayment : Double,
	val dayOff : Boolean,
	val dayOffPayment : Double,
	val overtimeApprovalDone: Boolean,
	val requestString: String
): Serializable {

	// @JvmField makes selected, like remarks above, a plain public field for Java callers, with no
	// getter or setter. It is not a constructor property, so every new instance starts unselected,
	// and it takes part in equals and hashCode.
	@JvmField var selected = false
	// There is one flag per rate slot, matched by number to overtimeRateNRequested. Each starts
	// false and, like selected, counts toward equality, so two items built from the same values
	// stop being equal once either has a flag set.
	var overtimeRate1Changed = false
	var overtimeRate2Changed = false
	var overtimeRate3Changed = false
	var overtimeRate4Changed = false
	var overtimeRate5Changed = false
	var overtimeRate6Changed = false
	var overtimeRate7Changed = false
	var overtimeRate8Changed = false
	var overtimeRate9Changed = false
	var overtimeRate10Changed = false

	// Compares field by field and returns false at the first difference. The is check also rejects
	// null, and because the class is final no subtype can pass it. Mutable fields count, so the
	// result for a given pair can change after either item is edited.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PostOtRequestItemModel) return false

		// Int and Boolean fields compare by value. String fields go through !=, which Kotlin turns
		// into equals, so two items whose strings hold the same text in different objects still
		// match.
		if (postOverTimeId!= other.postOverTimeId) return false
		if (requestId!= other.requestId) return false
		if (employeeCode!= other.employeeCode) return false
		if (year!= other.year) return false
		if (month!= other.month) return false
		if (date!= other.date) return false
		if (inTime!= other.inTime) return false
		if (outTime!= other.outTime) return false
		if (inTimeString!= other.inTimeString) return false
		if (outTimeString!= other.outTimeString) return false
		if (overtimeRate1!= other.overtimeRate1) return false
		if (overtimeRate1Approved!= other.overtimeRate1Approved) return false
		if (overtimeRate1Requested!= other.overtimeRate1Requested) return false
		if (overtimeRate2!= other.overtimeRate2) return false
		if (overtimeRate2Approved!= other.overtimeRate2Approved) return false
		if (overtimeRate2Requested!= other.overtimeRate2Requested) return false
		if (overtimeRate3!= other.overtimeRate3) return false
		if (overtimeRate3Approved!= other.overtimeRate3Approved) return false
		if (overtimeRate3Requested!= other.overtimeRate3Requested) return false
		if (overtimeRate4!= other.overtimeRate4) return false
		if (overtimeRate4Approved!= other.overtimeRate4Approved) return false
		if (overtimeRate4Requested!= other.overtimeRate4Requested) return false
		if (overtimeRate5!= other.overtimeRate5) return false
		if (overtimeRate5Approved!= other.overtimeRate5Approved) return false
		if (overtimeRate5Requested!= other.overtimeRate5Requested) return false
		if (overtimeRate6!= other.overtimeRate6) return false
		if (overtimeRate6Approved!= other.overtimeRate6Approved) return false
		if (overtimeRate6Requested!= other.overtimeRate6Requested) return false
		if (overtimeRate7!= other.overtimeRate7) return false
		if (overtimeRate7Approved!= other.overtimeRate7Approved) return false
		if (overtimeRate7Requested!= other.overtimeRate7Requested) return false
		if (overtimeRate8!= other.overtimeRate8) return false
		if (overtimeRate8Approved!= other.overtimeRate8Approved) return false
		if (overtimeRate8Requested!= other.overtimeRate8Requested) return false
		if (overtimeRate9!= other.overtimeRate9) return false
		if (overtimeRate9Approved!= other.overtimeRate9Approved) return false
		if (overtimeRate9Requested!= other.overtimeRate9Requested) return false
		if (overtimeRate10!= other.overtimeRate10) return false
		if (overtimeRate10Approved!= other.overtimeRate10Approved) return false
		if (overtimeRate10Requested!= other.overtimeRate10Requested) return false
		if (remarks!= other.remarks) return false
		if (requestStatus!= other.requestStatus) return false
		if (deleted!= other.deleted) return false
		if (status!= other.status) return false
		if (createdBy!= other.createdBy) return false
		if (createdDate!= other.createdDate) return false
		if (updatedBy!= other.updatedBy) return false
		if (updatedDate!= other.updatedDate) return false
		if (deletedBy!= other.deletedBy) return false
		if (deletedDate!= other.deletedDate) return false
		if (moduleId!= other.moduleId) return false
		if (objectId!= other.objectId) return false
		if (dayTypeCode!= other.dayTypeCode) return false
        if (outDate!= other.outDate) return false
        if (inTime2!= other.inTime2) return false
        if (outTime2!= other.outTime2) return false
		if (inTime2String!= other.inTime2String) return false
		if (outTime2String!= other.outTime2String) return false
		if (outDate2!= other.outDate2) return false
		if (workHours!= other.workHours) return false
		if (totalOvertime!= other.totalOvertime) return false
        if (present!= other.present) return false
        // Double fields use compareTo instead of ==, which gives a total order: NaN equals NaN and
        // -0.0 differs from 0.0. This matches Double.hashCode, which hashes the raw bits, so equal
        // items get equal hashes. With ==, two items holding NaN in late would never compare
        // equal.
        if (late.compareTo(other.late) != 0) return false
		if (shiftName!= other.shiftName) return false
		if (requestedDates!= other.requestedDates) return false
		if (lieu!= other.lieu) return false
		if (lieuPayment.compareTo(other.lieuPayment) != 0) return false
		if (dayOff!= other.dayOff) return false
		if (dayOffPayment.compareTo(other.dayOffPayment) != 0) return false
		if (overtimeApprovalDone!= other.overtimeApprovalDone) return false
		if (requestString!= other.requestString) return false

		// The body flags are compared last. They are not constructor properties, so they have to
		// be listed here by hand for edits to selection or change state to affect equality.
		if (selected!= other.selected) return false
		if (overtimeRate1Changed!= other.overtimeRate1Changed) return false
		if (overtimeRate2Changed!= other.overtimeRate2Changed) return false
		if (overtimeRate3Changed!= other.overtimeRate3Changed) return false
		if (overtimeRate4Changed!= other.overtimeRate4Changed) return false
		if (overtimeRate5Changed!= other.overtimeRate5Changed) return false
		if (overtimeRate6Changed!= other.overtimeRate6Changed) return false
		if (overtimeRate7Changed!= other.overtimeRate7Changed) return false
		if (overtimeRate8Changed!= other.overtimeRate8Changed) return false
		if (overtimeRate9Changed!= other.overtimeRate9Changed) return false
		if (overtimeRate10Changed!= other.overtimeRate10Changed) return false
		return true
	}

	// Uses the standard 31-multiplier fold over the same fields in the same order as equals, so
	// equal items hash equally. Int arithmetic wraps on overflow without error. For the first two
	// steps, postOverTimeId 5 and requestId 2 give 5, then 31 * 5 + 2 = 157.
	override fun hashCode(): Int {
		var result = postOverTimeId.hashCode()
		// Int fields are added as they are, since an Int's hash is its own value.
		// postOverTimeId.hashCode() above is therefore just the id.
		result = 31 * result + requestId
		result = 31 * result + employeeCode
		result = 31 * result + year
		result = 31 * result + month
		result = 31 * result + date.hashCode()
		result = 31 * result + inTime.hashCode()
		result = 31 * result + outTime.hashCode()
		result = 31 * result + inTimeString.hashCode()
		result = 31 * result + outTimeString.hashCode()
		result = 31 * result + overtimeRate1.hashCode()
		result = 31 * result + overtimeRate1Approved.hashCode()
		result = 31 * result + overtimeRate1Requested.hashCode()
		result = 31 * result + overtimeRate2.hashCode()
		result = 31 * result + overtimeRate2Approved.hashCode()
		result = 31 * result + overtimeRate2Requested.hashCode()
		result = 31 * result + overtimeRate3.hashCode()
		result = 31 * result + overtimeRate3Approved.hashCode()
		result = 31 * result + overtimeRate3Requested.hashCode()
		result = 31 * result + overtimeRate4.hashCode()
		result = 31 * result + overtimeRate4Approved.hashCode()
		result = 31 * result + overtimeRate4Requested.hashCode()
		result = 31 * result + overtimeRate5.hashCode()
		result = 31 * result + overtimeRate5Approved.hashCode()
		result = 31 * result + overtimeRate5Requested.hashCode()
		result = 31 * result + overtimeRate6.hashCode()
		result = 31 * result + overtimeRate6Approved.hashCode()
		result = 31 * result + overtimeRate6Requested.hashCode()
		result = 31 * result + overtimeRate7.hashCode()
		result = 31 * result + overtimeRate7Approved.hashCode()
		result = 31 * result + overtimeRate7Requested.hashCode()
		result = 31 * result + overtimeRate8.hashCode()
		result = 31 * result + overtimeRate8Approved.hashCode()
		result = 31 * result + overtimeRate8Requested.hashCode()
		result = 31 * result + overtimeRate9.hashCode()
		result = 31 * result + overtimeRate9Approved.hashCode()
		result = 31 * result + overtimeRate9Requested.hashCode()
		result = 31 * result + overtimeRate10.hashCode()
		result = 31 * result + overtimeRate10Approved.hashCode()
		result = 31 * result + overtimeRate10Requested.hashCode()
		// remarks is included even though it is a var exposed as a Java field, so a Java caller
		// writing remarks directly also changes the hash.
		result = 31 * result + remarks.hashCode()
		result = 31 * result + requestStatus.hashCode()
		// Boolean hashes follow java.lang.Boolean: 1231 for true and 1237 for false. Flipping
		// deleted from false to true shifts the running value by -6 at this step, and each later
		// field multiplies that shift by 31.
		result = 31 * result + deleted.hashCode()
		result = 31 * result + status.hashCode()
		result = 31 * result + createdBy
		result = 31 * result + createdDate.hashCode()
		result = 31 * result + updatedBy
		result = 31 * result + updatedDate.hashCode()
		result = 31 * result + deletedBy
		result = 31 * result + deletedDate.hashCode()
		result = 31 * result + moduleId
		result = 31 * result + objectId
		result = 31 * result + dayTypeCode
		result = 31 * result + outDate.hashCode()
		result = 31 * result + inTime2.hashCode()
		result = 31 * result + outTime2.hashCode()
		result = 31 * result + inTime2String.hashCode()
		result = 31 * result + outTime2String.hashCode()
		result = 31 * result + outDate2.hashCode()
		result = 31 * result + workHours.hashCode()
		result = 31 * result + totalOvertime.hashCode()
		result = 31 * result + present.hashCode()
		// Double.hashCode hashes the bit pattern, which agrees with the compareTo test in equals.
		// For example, 0.0 and -0.0 hash differently and are also unequal there.
		result = 31 * result + late.hashCode()
		result = 31 * result + shiftName.hashCode()
		result = 31 * result + requestedDates.hashCode()
		result = 31 * result + lieu.hashCode()
		result = 31 * result + lieuPayment.hashCode()
		result = 31 * result + dayOff.hashCode()
		result = 31 * result + dayOffPayment.hashCode()
		result = 31 * result + overtimeApprovalDone.hashCode()
		result = 31 * result + requestString.hashCode()
		// selected and the changed flags are mixed in last. Since they, the requested strings and
		// remarks are mutable, an item kept in a HashSet or as a HashMap key must not be edited
		// while stored, or its lookup slot no longer matches its hash.
		result = 31 * result + selected.hashCode()
		result = 31 * result + overtimeRate1Changed.hashCode()
		result = 31 * result + overtimeRate2Changed.hashCode()
		result = 31 * result + overtimeRate3Changed.hashCode()
		result = 31 * result + overtimeRate4Changed.hashCode()
		result = 31 * result + overtimeRate5Changed.hashCode()
		result = 31 * result + overtimeRate6Changed.hashCode()
		result = 31 * result + overtimeRate7Changed.hashCode()
		result = 31 * result + overtimeRate8Changed.hashCode()
		result = 31 * result + overtimeRate9Changed.hashCode()
		result = 31 * result + overtimeRate10Changed.hashCode()
		return result
	}

	// Lists every field in declaration order, followed by the body flags. The text begins with the
	// literal prefix PostOTRequestsItemModel, not the class name, so log searches should use that
	// prefix.
	override fun toString(): String {
		return "PostOTRequestsItemModel(postOverTimeId=$postOverTimeId, requestId=$requestId, employeeCode=$employeeCode, year=$year, month=$month, date=$date, inTime=$inTime, outTime=$outTime, inTimeString=$inTimeString, outTimeString=$outTimeString, overtimeRate1=$overtimeRate1, overtimeRate1Approved=$overtimeRate1Approved, overtimeRate1Requested=$overtimeRate1Requested, overtimeRate2=$overtimeRate2, overtimeRate2Approved=$overtimeRate2Approved, overtimeRate2Requested=$overtimeRate2Requested, overtimeRate3=$overtimeRate3, overtimeRate3Approved=$overtimeRate3Approved, overtimeRate3Requested=$overtimeRate3Requested, overtimeRate4=$overtimeRate4, overtimeRate4Approved=$overtimeRate4Approved, overtimeRate4Requested=$overtimeRate4Requested, overtimeRate5=$overtimeRate5, overtimeRate5Approved=$overtimeRate5Approved, overtimeRate5Requested=$overtimeRate5Requested, overtimeRate6=$overtimeRate6, overtimeRate6Approved=$overtimeRate6Approved, overtimeRate6Requested=$overtimeRate6Requested, overtimeRate7=$overtimeRate7, overtimeRate7Approved=$overtimeRate7Approved, overtimeRate7Requested=$overtimeRate7Requested, overtimeRate8=$overtimeRate8, overtimeRate8Approved=$overtimeRate8Approved, overtimeRate8Requested=$overtimeRate8Requested, overtimeRate9=$overtimeRate9, overtimeRate9Approved=$overtimeRate9Approved, overtimeRate9Requested=$overtimeRate9Requested, overtimeRate10=$overtimeRate10, overtimeRate10Approved=$overtimeRate10Approved, overtimeRate10Requested=$overtimeRate10Requested, remarks=$remarks, requestStatus=$requestStatus, deleted=$deleted, status=$status, createdBy=$createdBy, createdDate=$createdDate, updatedBy=$updatedBy, updatedDate=$updatedDate, deletedBy=$deletedBy, deletedDate=$deletedDate, moduleId=$moduleId, objectId=$objectId, dayTypeCode=$dayTypeCode, outDate=$outDate, inTime2=$inTime2, outTime2=$outTime2, inTime2String=$inTime2String, outTime2String=$outTime2String, outDate2=$outDate2, workHours=$workHours, totalOvertime=$totalOvertime, present=$present, late=$late, shiftName=$shiftName, requestedDates=$requestedDates, lieu=$lieu, lieuPayment=$lieuPayment, dayOff=$dayOff, dayOffPayment=$dayOffPayment, overtimeApprovalDone=$overtimeApprovalDone, requestString=$requestString, selected=$selected, overtimeRate1Changed=$overtimeRate1Changed, overtimeRate2Changed=$overtimeRate2Changed, overtimeRate3Changed=$overtimeRate3Changed, overtimeRate4Changed=$overtimeRate4Changed, overtimeRate5Changed=$overtimeRate5Changed, overtimeRate6Changed=$overtimeRate6Changed, overtimeRate7Changed=$overtimeRate7Changed, overtimeRate8Changed=$overtimeRate8Changed, overtimeRate9Changed=$overtimeRate9Changed, overtimeRate10Changed=$overtimeRate10Changed)"
	}
}
