package com.obladex.hcmv3.leave.ui.activity

import app.databinding2.EditFormBinding
import app.leave.viewmodel.CancelLeaveDetailViewModel
import app.leave.viewmodel.CancelLeaveDetailFields

/** The names CancelLeaveDetailActivity uses for EditFormBinding's views (in the constructor's order, as the leave mapper passes them). */
val EditFormBinding.rootLayout get() = c_rootLayout
val EditFormBinding.inputField get() = r_etFirstName
val EditFormBinding.hintText get() = r_fieldTypeTitle
val EditFormBinding.errorText get() = r_titleDialog
val EditFormBinding.titleText get() = r_personName
val EditFormBinding.countText get() = r_fieldTypeName
val EditFormBinding.itemList get() = s_listTst
val EditFormBinding.footerText get() = c_fieldTypeSearch2
val EditFormBinding.scrollView get() = realContent
val EditFormBinding.sizeText get() = c_nameTitle
val EditFormBinding.submitButton get() = positive
val EditFormBinding.toolbar get() = c_ssdTitle
val EditFormBinding.dividerTop get() = v_divider02
var EditFormBinding.dataModel: CancelLeaveDetailViewModel?
    get() = null
    set(v) { setDataModel(v) }
var EditFormBinding.uiModel: CancelLeaveDetailFields?
    get() = null
    set(v) { setUiModel(v) }

/** The view model's members under the activity's names. */
val CancelLeaveDetailViewModel.formatSelector get() = dateFormatAdapter
val CancelLeaveDetailViewModel.adapter get() = messageHelper

/** The leave's texts the activity fills, named for what it puts in them, on the fields the binding shows. */
var CancelLeaveDetailFields.header: String? get() = fromTime; set(v) { fromTime = v }
var CancelLeaveDetailFields.note: String? get() = days; set(v) { days = v }
var CancelLeaveDetailFields.attachedDocument: String? get() = remarks; set(v) { remarks = v }
var CancelLeaveDetailFields.leaveReasonName: String? get() = toTime; set(v) { toTime = v }
var CancelLeaveDetailFields.coveringPersonName: String? get() = hourString; set(v) { hourString = v }
var CancelLeaveDetailFields.visible: Boolean? get() = hourlyVisible; set(v) { hourlyVisible = v }
var CancelLeaveDetailFields.enabled: Boolean? get() = value; set(v) { value = v }
