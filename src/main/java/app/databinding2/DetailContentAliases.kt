/*
 * Kotlin extension properties and one function that give second names to members of
 * DetailContentBinding, ShortLeaveViewModel, ApproverListAdapter and CoveringPersonAdapter. Each
 * getter reads the underlying member on every access and each setter writes straight through. The
 * aliases therefore hold no state, and callers see the same values as code that uses the original
 * names.
 */
package app.databinding2

import adapters.ApproverListAdapter
import adapters.CoveringPersonAdapter
import app.leave.viewmodel.ShortLeaveViewModel

// Names RequestDetailBinding uses for DetailContentBinding's views (same constructor order).
val DetailContentBinding.titleText get() = c_contentDetailMoreLayout
val DetailContentBinding.actionButton get() = content_action_edit
val DetailContentBinding.dateText get() = c_tststFromDate
val DetailContentBinding.countText get() = c_tststTitle
val DetailContentBinding.footerText get() = c_tststTime
val DetailContentBinding.nameText get() = c_tststLeaveReason
val DetailContentBinding.avatarImage get() = r_iconDetail
val DetailContentBinding.priceText get() = c_tststDispRem
val DetailContentBinding.contentLayout get() = detil
val DetailContentBinding.leaveTypeLayout get() = profil
val DetailContentBinding.statusText get() = layoutDesc
val DetailContentBinding.subtitleText get() = r_tryMovementType

// Names the detail bindings use for ShortLeaveViewModel's members.
val ShortLeaveViewModel.workflowId get() = selectedWorkflowId
val ShortLeaveViewModel.approverCode get() = selectedApproverCode
val ShortLeaveViewModel.requestForm get() = requestBody
val ShortLeaveViewModel.approvalType get() = levelType
/**
 * Throws NullPointerException while progressCallback is null, so read it only after the view model
 * has set it.
 */
val ShortLeaveViewModel.messageEvent get() = progressCallback!!
var ShortLeaveViewModel.dialogHeaderView
    get() = emptyView
    set(v) { emptyView = v }
val ShortLeaveViewModel.approverListAdapter get() = approverPicker
val ShortLeaveViewModel.coveringPersonAdapter get() = workflowPicker
/**
 * Passes showPicker to loadWorkflows unchanged.
 */
fun ShortLeaveViewModel.loadCoveringPersons(showPicker: Boolean) = loadWorkflows(showPicker)
/**
 * Reads and writes clickListener, so a row listener can be set through this name.
 */
var ApproverListAdapter.selectionListener
    get() = clickListener
    set(v) { clickListener = v }
var CoveringPersonAdapter.selectionListener
    get() = listener
    set(v) { listener = v }

// Names ApplyShortLeaveWorkFlowActivity uses for DetailContentBinding's views and models.
val DetailContentBinding.toolbar get() = bottom
val DetailContentBinding.scrollView get() = contentScroll
val DetailContentBinding.headerLayout get() = c_detileDivider
/**
 * Writing calls setPrimaryModel rather than assigning mPrimaryModel, so the binding's own setter
 * runs; reading returns the stored field.
 */
var DetailContentBinding.primaryModel
    get() = mPrimaryModel
    set(v) { setPrimaryModel(v) }
var DetailContentBinding.secondaryModel
    get() = mSecondaryModel
    set(v) { setSecondaryModel(v) }
