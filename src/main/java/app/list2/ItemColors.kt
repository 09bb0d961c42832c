package app.list2

import com.obladex.hcmv3.common.data.AuthDataHandler

/** A scheduled item's price text: the tenant's custom colour 10 (the colour its divider and footer fade). */
fun AuthDataHandler.getSecureTextg(): String = getCustomColor10()
