/*
 * Exposes the build's version code, read from BuildInfo on each access.
 */
package app.version

import app.util2.BuildInfo

object VersionHolder {
    val version: Int get() = BuildInfo.versionCode()
}
