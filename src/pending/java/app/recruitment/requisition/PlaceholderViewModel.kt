package app.recruitment.requisition

import androidx.lifecycle.ViewModel

/**
 * The HR plan screen's view model: the screen and its binding hold it, and read nothing from it.
 */
class PlaceholderViewModel : ViewModel()
