/*
 * Holds every field of the time change form as a public field, with its binding id written beside
 * it. Plain writes do not notify, so a writer assigns the field and then calls
 * notifyPropertyChanged with that id. The three setters at the end do both steps in one call.
 * Every field starts as null, so the binding sees null until the field is first set.
 */
package app.overtime

import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable

/**
 * The time change form EditorFormBinding shows (its listModel and the view model's uiModel/form).
 * Each field is notified under the id the binding maps it to (in the comments).
 */
class ListUiModel : BaseObservable() {
    @JvmField var title: String? = null // 231
    @JvmField var subtitle: String? = null // 229
    @JvmField var firstInfo: String? = null // 520
    @JvmField var firstInfoExtra: String? = null // 519
    @JvmField var extraInfoVisible: Boolean? = null // 516
    @JvmField var secondInfo: String? = null // 522
    @JvmField var secondInfoExtra: String? = null // 521
    @JvmField var detailsVisible: Boolean? = null // 517
    @JvmField var thirdInfo: String? = null // 524
    @JvmField var thirdInfoExtra: String? = null // 523
    @JvmField var fourthInfo: String? = null // 526
    @JvmField var fourthInfoExtra: String? = null // 525
    @JvmField var switchRowVisible: Boolean? = null // 432
    @JvmField var switchChecked: Boolean? = null // 58
    @JvmField var switchLabel: String? = null // 505
    @JvmField var tabsVisible: Boolean? = null // 105
    /**
     * A StateListDrawable picks its drawable from the view's state, so each tab background follows
     * that tab's state.
     */
    @JvmField var firstTabBackground: StateListDrawable? = null // 447
    @JvmField var firstTabTextColor: Int? = null // 448
    @JvmField var secondTabBackground: StateListDrawable? = null // 465
    @JvmField var secondTabTextColor: Int? = null // 466
    @JvmField var firstGroupVisible: Boolean? = null // 170
    @JvmField var secondGroupVisible: Boolean? = null // 389
    @JvmField var startDate: String? = null // 169
    @JvmField var startTime: String? = null // 171
    @JvmField var endDate: String? = null // 172
    @JvmField var endTime: String? = null // 173
    @JvmField var secondStartDate: String? = null // 388
    @JvmField var secondStartTime: String? = null // 390
    @JvmField var secondEndDate: String? = null // 391
    @JvmField var secondEndTime: String? = null // 392
    @JvmField var note: String? = null // 314
    @JvmField var selectedPosition: Int? = null // 434
    @JvmField var remarks: String? = null // 78
    @JvmField var validateEnabled: Boolean? = null // 137

    /**
     * These setters notify only their own date id. The matching time fields, 390 and 392, still
     * need their own notification.
     */
    fun setSecondStartDate(value: String?) { secondStartDate = value; notifyPropertyChanged(388) }
    fun setSecondEndDate(value: String?) { secondEndDate = value; notifyPropertyChanged(391) }
    /**
     * validateEnabled uses id 137, the same id that OvertimeListViewModel.submitEnabled and
     * ShiftExchangeFormState.submitEnabled notify.
     */
    fun setSubmitState(value: Boolean?) { validateEnabled = value; notifyPropertyChanged(137) }
}
