package app.dashboard2

import java.io.Serializable

// huaweiId is accepted but not stored
class AppItem(
    val appName: String,
    val androidId: String,
    huaweiId: String,
    val appIcon: String
) : Serializable
