/*
 * Result callback that discards every result and never returns normally.
 */
package analytics.bridge;

import callbacks.ResultListener;
import callbacks.TaskResult;

public final class FailingListener implements ResultListener {
    // Always ends with a NullPointerException.
    @Override
    public final void onResult(TaskResult result) {
        result.getClass();
        throw null;
    }
}
