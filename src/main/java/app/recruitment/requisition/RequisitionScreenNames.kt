/*
 * Gives the requisition screen's names to members of the view model and the form model. Each
 * delegated property reads and writes the named member directly.
 */
package app.recruitment.requisition

import app.util.DateFormatter
import com.obladex.hcmv3.common.data.AuthDataHandler

// The requisition screen's names for the view model's and form model's members.
var RecruitmentRequisitionViewModel.valueListener by RecruitmentRequisitionViewModel::pairCallback
var AccountState.activeState by AccountState::active
var AccountState.checkedState by AccountState::checked
var AccountState.selectedState by AccountState::selected
var AccountState.normalBackground by AccountState::background
/**
 * The background names differ from the members: pressed maps to selectedBackground and focused
 * maps to border.
 */
var AccountState.pressedBackground by AccountState::selectedBackground
var AccountState.focusedBackground by AccountState::border
/**
 * getPlaceholder is called again on every read.
 */
val DateFormatter.placeholder get() = getPlaceholder()
val AuthDataHandler.hintColor get() = textColor
