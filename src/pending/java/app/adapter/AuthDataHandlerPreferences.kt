package app.adapter

import com.obladex.hcmv3.common.data.AuthDataHandler

/** The session's preference store, as the tag adapter names it. */
val AuthDataHandler.preferences get() = preferenceHelper
