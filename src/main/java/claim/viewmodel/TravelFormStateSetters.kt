package claim.viewmodel

// The setter names the destination form's callbacks call.
fun TravelFormState.setEnabled(value: Boolean) { enabled = value }
fun TravelFormState.setVisible(value: Boolean) { visible = value }
fun TravelFormState.setChecked(value: Boolean) { checked = value }
fun TravelFormState.setTotalAmount(value: String) { totalAmount = value }
