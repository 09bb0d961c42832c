package com.obladex.hcmv3.claim.ui.activity

import app.databinding4.ReportBindingBase
import claim.viewmodel.TravelRequestBindings
import com.obladex.hcmv3.common.data.AuthDataHandler

// The claim summary screen's views (activity_reimbursement_requestsummary) under the names the screen uses.
val ReportBindingBase.toolbar get() = toolbar1
val ReportBindingBase.container get() = relativeLayout1
val ReportBindingBase.titleText get() = textView3
val ReportBindingBase.subtitleText get() = textView5
val ReportBindingBase.statusText get() = textView4
val ReportBindingBase.footer get() = relativeLayout3
val ReportBindingBase.addButton get() = constraintLayout1
val ReportBindingBase.submitButton get() = constraintLayout2
val ReportBindingBase.saveButton get() = button2
val ReportBindingBase.cancelButton get() = button3
val ReportBindingBase.deleteButton get() = button1
val ReportBindingBase.divider get() = view5
val ReportBindingBase.statusBadge get() = imageView1
val ReportBindingBase.approveText get() = textView6
val ReportBindingBase.categoryList get() = spinner1
val ReportBindingBase.typeList get() = spinner2
val ReportBindingBase.currencyList get() = spinner3
val ReportBindingBase.taxList get() = spinner4
val ReportBindingBase.recyclerView get() = recyclerView1
/** The form state bound with setExpenseForm. */
val ReportBindingBase.expenseForm get() = reportItem

/** The summary's form flags: advanced is advanceRequired, edit is editable. */
var TravelRequestBindings.advanced
    get() = advanceRequired
    set(value) { advanceRequired = value }
var TravelRequestBindings.edit
    get() = editable
    set(value) { editable = value }
fun TravelRequestBindings.setDestination(value: String?) { destination = value }

/** Header texts take the header colour; labels the primary text colour. */
val AuthDataHandler.headerTextColor get() = headerTextColor()
val AuthDataHandler.labelTextColor get() = getTextColor()
