/*
 * Exposes the travel request detail binding's views, and the destination binding's state and
 * label, under the names their screens use. Each read returns the binding member it names, and
 * each write goes through bindList, bindItem or setState.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import app.ui.binding4.FormBindingBase2

// The travel request detail layout's views under the names its screen styles them by.
internal val FormBindingBase2.toolbarView get() = toolbar
internal val FormBindingBase2.avatarView get() = approvalIcon
internal val FormBindingBase2.spinnerView get() = spinnerField
internal val FormBindingBase2.inputField get() = nameViewLabel
internal val FormBindingBase2.gridTable get() = llDropdown
internal val FormBindingBase2.contentLayout get() = detailView
internal val FormBindingBase2.footerLayout get() = clMainNestedScroll
internal val FormBindingBase2.bottomLayout get() = detailViewHeader
internal val FormBindingBase2.detailsLayout get() = llCategoryParent
internal val FormBindingBase2.outlineMonth get() = topSpinner
internal val FormBindingBase2.separatorView get() = topMargin
internal val FormBindingBase2.labelThree get() = approvalViewTitle
internal val FormBindingBase2.nameView get() = nameViewTitle
/**
 * Assigning list calls bindList instead of writing listModel directly, so the binding's own setter
 * handles the new view model; reading returns listModel.
 */
internal var FormBindingBase2.list: app.requisition.TravelRequestDetailViewModel?
    get() = listModel
    set(v) { bindList(v) }
/**
 * item works the same way, through bindItem and itemModel.
 */
internal var FormBindingBase2.item: app.requisition.RemarksState?
    get() = itemModel
    set(v) { bindItem(v) }

// The travel destination layout's state and status line under the names its screen uses.
internal var app.ui.binding4.BaseRecipeDetailBinding.state: app.requisition.OtRequestObservable?
    get() = recipeState
    set(v) { setState(v) }
internal val app.ui.binding4.BaseRecipeDetailBinding.statusView get() = labelView
