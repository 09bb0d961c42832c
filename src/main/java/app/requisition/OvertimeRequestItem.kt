/*
 * Holds one post-overtime approval row with ten rate slots. Each slot has four string values
 * (worked, approved, approved as fetched, requested) and one edited flag. The class exposes those
 * slots under the adapter's names and the detail dialog's names. Every alias is a getter that
 * reads the field each time it is called. After approvedRateN or approvedRateEditedN is written,
 * both naming schemes return the new value, with no copy to keep in step. The approvedRate fields,
 * approverRemarks, approved and the edited flags are the only mutable values. Because the class is
 * Serializable, those mutable values travel with the row whenever it is serialized.
 */
package app.requisition

import java.io.Serializable

/**
 * One post-overtime row under approval, as PostOtRequestObserver reads it from
 * /postotauthorization/requests (constructor order = RateItem's). Each rate i (1..10) carries the worked value
 * (overtimeRate<i>), the approved value the approver may edit (approvedRate<i>, sent back as overtimeRate<i>Approved),
 * the approved value as fetched and the requested value (requestedRate<i>). OvertimeRequestAdapter and
 * PostOTDetailDialogListener read the rates under their own names, defined below.
 */
class OvertimeRequestItem(
    @JvmField val postOverTimeId: Int,
    @JvmField val requestId: Int,
    @JvmField val date: String,
    @JvmField val inTime: String,
    @JvmField val outTime: String,
    @JvmField val inTimeString: String,
    @JvmField val outTimeString: String,
    @JvmField val overtimeRate1: String,
    @JvmField var approvedRate1: String,
    @JvmField val fetchedRate1: String,
    @JvmField val requestedRate1: String,
    @JvmField val overtimeRate2: String,
    @JvmField var approvedRate2: String,
    @JvmField val fetchedRate2: String,
    @JvmField val requestedRate2: String,
    @JvmField val overtimeRate3: String,
    @JvmField var approvedRate3: String,
    @JvmField val fetchedRate3: String,
    @JvmField val requestedRate3: String,
    @JvmField val overtimeRate4: String,
    @JvmField var approvedRate4: String,
    @JvmField val fetchedRate4: String,
    @JvmField val requestedRate4: String,
    @JvmField val overtimeRate5: String,
    @JvmField var approvedRate5: String,
    @JvmField val fetchedRate5: String,
    @JvmField val requestedRate5: String,
    @JvmField val overtimeRate6: String,
    @JvmField var approvedRate6: String,
    @JvmField val fetchedRate6: String,
    @JvmField val requestedRate6: String,
    @JvmField val overtimeRate7: String,
    @JvmField var approvedRate7: String,
    @JvmField val fetchedRate7: String,
    @JvmField val requestedRate7: String,
    @JvmField val overtimeRate8: String,
    @JvmField var approvedRate8: String,
    @JvmField val fetchedRate8: String,
    @JvmField val requestedRate8: String,
    @JvmField val overtimeRate9: String,
    @JvmField var approvedRate9: String,
    @JvmField val fetchedRate9: String,
    @JvmField val requestedRate9: String,
    @JvmField val overtimeRate10: String,
    @JvmField var approvedRate10: String,
    @JvmField val fetchedRate10: String,
    @JvmField val requestedRate10: String,
    @JvmField val remarks: String,
    @JvmField val createdDate: String,
    @JvmField val updatedDate: String,
    @JvmField val deletedDate: String,
    @JvmField val outDate: String,
    @JvmField val inTime2: String,
    @JvmField val outTime2: String,
    @JvmField val outDate2: String,
    @JvmField val workHours: String,
    @JvmField val totalOvertime: String,
    @JvmField val shiftName: String,
    @JvmField var approverRemarks: String,
) : Serializable {
    /** Whether this row is approved when the request is approved (submitAll); rows start approved. */
    @JvmField var approved = true

    // Each edited flag starts false and is not a constructor argument. Nothing in this class sets
    // it, so it turns true only when a caller writes it. The flag's index matches its slot:
    // approvedRateEdited3 belongs to approvedRate3 and requestedRate3.
    @JvmField var approvedRateEdited1 = false
    @JvmField var approvedRateEdited2 = false
    @JvmField var approvedRateEdited3 = false
    @JvmField var approvedRateEdited4 = false
    @JvmField var approvedRateEdited5 = false
    @JvmField var approvedRateEdited6 = false
    @JvmField var approvedRateEdited7 = false
    @JvmField var approvedRateEdited8 = false
    @JvmField var approvedRateEdited9 = false
    @JvmField var approvedRateEdited10 = false

    // overtimeRateNApproved reads the current approvedRateN, never fetchedRateN. The edited value
    // is therefore what goes out under the overtimeRate<i>Approved name. For example, if
    // fetchedRate2 is "1.5" and the approver changes approvedRate2 to "2.0", overtimeRate2Approved
    // returns "2.0" while fetchedRate2 stays "1.5".
    val overtimeRate1Approved get() = approvedRate1
    val overtimeRate2Approved get() = approvedRate2
    val overtimeRate3Approved get() = approvedRate3
    val overtimeRate4Approved get() = approvedRate4
    val overtimeRate5Approved get() = approvedRate5
    val overtimeRate6Approved get() = approvedRate6
    val overtimeRate7Approved get() = approvedRate7
    val overtimeRate8Approved get() = approvedRate8
    val overtimeRate9Approved get() = approvedRate9
    val overtimeRate10Approved get() = approvedRate10

    // OvertimeRequestAdapter's names
    val title get() = shiftName
    // The clock names read the first in/out pair, and breakIn and breakOut read the second pair
    // (inTime2 and outTime2). The inTimeString, outTimeString, outDate and outDate2 fields have no
    // alias under these names.
    val clockIn get() = inTime
    val clockOut get() = outTime
    val breakIn get() = inTime2
    val breakOut get() = outTime2
    // Each adapter group is bound to one slot index, from offDay at slot 1 to normal at slot 10.
    // In each group, Value reads the worked value, NewValue reads the current approved value,
    // Detail reads the requested value and Changed reads the edited flag. None of these names
    // reads fetchedRateN.
    val offDayValue get() = overtimeRate1
    val offDayNewValue get() = approvedRate1
    val offDayDetail get() = requestedRate1
    val offDayChanged get() = approvedRateEdited1
    val pushValue get() = overtimeRate2
    val pushNewValue get() = approvedRate2
    val pushDetail get() = requestedRate2
    val pushChanged get() = approvedRateEdited2
    val rdValue get() = overtimeRate3
    val rdNewValue get() = approvedRate3
    val rdDetail get() = requestedRate3
    val rdChanged get() = approvedRateEdited3
    val phValue get() = overtimeRate4
    val phNewValue get() = approvedRate4
    val phDetail get() = requestedRate4
    val phChanged get() = approvedRateEdited4
    val specialValue get() = overtimeRate5
    val specialNewValue get() = approvedRate5
    val specialDetail get() = requestedRate5
    val specialChanged get() = approvedRateEdited5
    val phOnHsValue get() = overtimeRate6
    val phOnHsNewValue get() = approvedRate6
    val phOnHsDetail get() = requestedRate6
    val phOnHsChanged get() = approvedRateEdited6
    val phOnRdValue get() = overtimeRate7
    val phOnRdNewValue get() = approvedRate7
    val phOnRdDetail get() = requestedRate7
    val phOnRdChanged get() = approvedRateEdited7
    val phSwdHsValue get() = overtimeRate8
    val phSwdHsNewValue get() = approvedRate8
    val phSwdHsDetail get() = requestedRate8
    val phSwdHsChanged get() = approvedRateEdited8
    val sdeotPhdwhValue get() = overtimeRate9
    val sdeotPhdwhNewValue get() = approvedRate9
    val sdeotPhdwhDetail get() = requestedRate9
    val sdeotPhdwhChanged get() = approvedRateEdited9
    // The normal group reads slot 10, the last slot, which the dialog reads as its or group.
    val normalValue get() = overtimeRate10
    val normalNewValue get() = approvedRate10
    val normalDetail get() = requestedRate10
    val normalChanged get() = approvedRateEdited10

    // PostOTDetailDialogListener's names
    val overtimePolicy get() = remarks
    // The dialog's names use the same ten slots in the same order: os is slot 1, r1 through r8 are
    // slots 2 through 9, and or is slot 10. Going by the code, Rate reads the worked value, Hours
    // reads the approved value and Amount reads the requested value. So r3Hours and phNewValue
    // both return approvedRate4, and a change to that field shows under both names.
    val osRate get() = overtimeRate1
    val osHours get() = approvedRate1
    val osAmount get() = requestedRate1
    // osEnabled is the edited flag approvedRateEdited1, not a separate switch. It reads false
    // until a caller marks slot 1 as edited. It agrees with offDayChanged at all times.
    val osEnabled get() = approvedRateEdited1
    val r1Rate get() = overtimeRate2
    val r1Hours get() = approvedRate2
    val r1Amount get() = requestedRate2
    val r1Enabled get() = approvedRateEdited2
    val r2Rate get() = overtimeRate3
    val r2Hours get() = approvedRate3
    val r2Amount get() = requestedRate3
    val r2Enabled get() = approvedRateEdited3
    val r3Rate get() = overtimeRate4
    val r3Hours get() = approvedRate4
    val r3Amount get() = requestedRate4
    val r3Enabled get() = approvedRateEdited4
    val r4Rate get() = overtimeRate5
    val r4Hours get() = approvedRate5
    val r4Amount get() = requestedRate5
    val r4Enabled get() = approvedRateEdited5
    val r5Rate get() = overtimeRate6
    val r5Hours get() = approvedRate6
    val r5Amount get() = requestedRate6
    val r5Enabled get() = approvedRateEdited6
    val r6Rate get() = overtimeRate7
    val r6Hours get() = approvedRate7
    val r6Amount get() = requestedRate7
    val r6Enabled get() = approvedRateEdited7
    val r7Rate get() = overtimeRate8
    val r7Hours get() = approvedRate8
    val r7Amount get() = requestedRate8
    val r7Enabled get() = approvedRateEdited8
    val r8Rate get() = overtimeRate9
    val r8Hours get() = approvedRate9
    val r8Amount get() = requestedRate9
    val r8Enabled get() = approvedRateEdited9
    // The or group reads slot 10, as the adapter's normal group does. An edit to approvedRate10
    // therefore appears as orHours, normalNewValue and overtimeRate10Approved at once.
    val orRate get() = overtimeRate10
    val orHours get() = approvedRate10
    val orAmount get() = requestedRate10
    val orEnabled get() = approvedRateEdited10
}

/** The name PostOtRequestObserver builds rows under. */
typealias RateItem = OvertimeRequestItem
