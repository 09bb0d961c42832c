/*
 * Stand-in for androidx.slice (slice-core / slice-builders), which is not served: only the members
 * the app's slice provider and slice builders call. A Slice keeps the URI and what the builders
 * put in it (header, rows, grid cells) as plain text, so a run or a test can read a built slice.
 */
package androidx.slice

import android.net.Uri

class Slice(val uri: Uri, val items: List<String>)
