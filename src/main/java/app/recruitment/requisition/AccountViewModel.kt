/*
 * A bare lifecycle ViewModel with no state or methods.
 */
package app.recruitment.requisition

import androidx.lifecycle.ViewModel

class AccountViewModel : ViewModel()
