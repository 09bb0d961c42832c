/*
 * Runnable that calls mProcessor.g with the stored mWorkSpec and mWorkerParameters on each run;
 * either argument may be null.
 */
package app.util2

import G1.t_2
import G1.z_2
import androidx.work.WorkerParameters

internal class StartWorkRunnable(
    private val mProcessor: t_2,
    private val mWorkSpec: z_2?,
    private val mWorkerParameters: WorkerParameters.a_2?
) : Runnable {
    override fun run() {
        mProcessor.g(mWorkSpec, mWorkerParameters)
    }
}
