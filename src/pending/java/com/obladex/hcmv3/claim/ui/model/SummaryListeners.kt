package com.obladex.hcmv3.claim.ui.model

// The claim summary's loaders under the names its view model uses.
typealias ReimbursementItemsFetchListener = FetchReimbursementItemsStateListener
typealias ReimbursementPeriodsListener = GetReimbursementPeriodsAuthListener
typealias ReimbursementTypesListener = ReimbursementTypesStateListener
typealias CurrenciesListener = GetCurrenciesAuthListener
typealias FormValidateListener = FormValidateAuthListener
