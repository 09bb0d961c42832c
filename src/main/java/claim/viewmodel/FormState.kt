package claim.viewmodel

import androidx.databinding.BaseObservable

/**
 * The reimbursement workflow page's state (RequestDetailBinding's page model); callers notify each
 * property by its binding id after setting it.
 */
class FormState : BaseObservable() {
    var title: String? = null
    var email: String? = null
    var subtitle: String? = null
    var footer: String? = null
    var address: String? = null
    var name: String? = null
    var avatarUrl: String? = null
    var requiredField: Boolean? = true
    var isLoading: Boolean? = null
}
