/*
 * Builds ProcessInfo records through ProcessInfo.Builder. createProcessInfo works from loose
 * values and always sets isMainProcess to false. getSameUidProcesses reads ActivityManager's
 * running processes, keeps those that share this app's uid, and marks as main the one whose name
 * matches applicationInfo.processName.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import app.report.ProcessInfo

fun createProcessInfo(pid: Int, importance: Int, flags: Int, name: String): ProcessInfo {
    // Bit 0b100 of the flags means no importance was given
    val raw = if (flags and 0b100 != 0) 0 else importance
    return ProcessInfo.Builder().apply {
        this.name = name
        this.pid = pid
        lastActivityImportance = raw
        isMainProcess = false
    }.build()
}

fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
    val uid = context.applicationInfo.uid
    val processName = context.applicationInfo.processName
    // A missing ActivityManager or a null process list both end up as an empty list, so the
    // function then returns an empty ArrayList.
    val processes = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses.orEmpty()
    return processes
        .filterNotNull()
        .filter { it.uid == uid }
        .map { item -> ProcessInfo.Builder().apply {
            // A running process with a null processName stops the whole call with
            // NullPointerException instead of being skipped.
            this.name = item.processName ?: throw NullPointerException("Null processName")
            this.pid = item.pid
            lastActivityImportance = item.importance
            isMainProcess = item.processName == processName
        }.build() }
        .toCollection(ArrayList())
}
