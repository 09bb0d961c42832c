package com.obladex.hcmv3.thingstodo.ui.activity

import app.util.FormatSelector

// The requisition detail screen's name for the user's date formatter.
internal val FormatSelector.dateHelper get() = dateFormatter
