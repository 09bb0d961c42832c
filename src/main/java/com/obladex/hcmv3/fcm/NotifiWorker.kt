/*
 * WorkManager Worker whose doWork, run by WorkManager on a background thread, only logs a debug
 * line under the tag NotifiWorker and finishes at once.
 */
package com.obladex.hcmv3.fcm

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result

class NotifiWorker (appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

        /**
         * Does nothing beyond logging; every run returns Result.success().
         */
        override fun doWork(): Result {
            Log.d("NotifiWorker", "Performing long running task in scheduled job")

        return Result.success()
        }

}
