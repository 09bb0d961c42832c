package app.recruitment.requisition

import androidx.lifecycle.ViewModel

/**
 * The recruitment dashboard's view model: the screen and its binding hold it, and read nothing
 * from it.
 */
class AccountViewModel : ViewModel()
